/*
 * Holds payment state in one untyped MutableLiveData that observers can watch for new values.
 */
package com.zentatra.medace.ui;

import androidx.lifecycle.MutableLiveData;
import app.ui.base.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel {
    public PaymentViewModel() {
        super(0);
    }

    public final MutableLiveData paymentState = new MutableLiveData();
}
