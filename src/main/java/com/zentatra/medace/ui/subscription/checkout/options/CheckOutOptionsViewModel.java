/*
 * Adds nothing to BaseViewModel; it only passes 0 to the base constructor.
 */
package com.zentatra.medace.ui.subscription.checkout.options;

import app.ui.base.BaseViewModel;

public final class CheckOutOptionsViewModel extends BaseViewModel {
    public CheckOutOptionsViewModel() {
        super(0);
    }
}
