/*
 * Holds a single public completion flag, which stays false until some caller sets it.
 */
package com.zentatra.medace.ui.checkyourmemory.workbooktest;

import app.ui.base.BaseViewModel;

public final class QuavaTixViewModel extends BaseViewModel {
    public boolean isCompleted = false;

    public QuavaTixViewModel() {
        super(0);
    }
}
