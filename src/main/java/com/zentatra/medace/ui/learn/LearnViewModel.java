/*
 * Adds nothing to BaseViewModel; it only passes 0 to the base constructor.
 */
package com.zentatra.medace.ui.learn;

import app.ui.base.BaseViewModel;

public final class LearnViewModel extends BaseViewModel {
    public LearnViewModel() {
        super(0);
    }
}
