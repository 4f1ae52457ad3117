/*
 * Adds nothing to BaseViewModel; it only passes 0 to the base constructor.
 */
package com.zentatra.medace.ui.landing;

import app.ui.base.BaseViewModel;

public final class LandingViewModel extends BaseViewModel {
    public LandingViewModel() {
        super(0);

    }


}
