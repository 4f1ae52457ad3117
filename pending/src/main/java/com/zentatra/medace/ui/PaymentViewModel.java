package com.zentatra.medace.ui;

import androidx.lifecycle.a1_2;

import app.ui.base.BaseViewModel;

/**
 * Adds only paymentState on top of BaseViewModel.
 */
public final class PaymentViewModel extends BaseViewModel {
    public PaymentViewModel() {
        super(0);
    }

    public final a1_2 paymentState = new a1_2();
}
