/*
 * Adds nothing to BaseViewModel; it only passes 0 to the base constructor.
 */
package com.zentatra.medace.ui.subscription.paymentStatus;

import app.ui.base.BaseViewModel;

public final class PaymentStatusViewModel extends BaseViewModel {
    public PaymentStatusViewModel() {
        super(0);
    }
}
