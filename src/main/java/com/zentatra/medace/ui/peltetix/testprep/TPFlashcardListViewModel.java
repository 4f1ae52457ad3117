/*
 * Adds nothing to BaseViewModel; it only passes 0 to the base constructor.
 */
package com.zentatra.medace.ui.peltetix.testprep;

import app.ui.base.BaseViewModel;

public final class TPFlashcardListViewModel extends BaseViewModel {
    public TPFlashcardListViewModel() {
        super(0);
    }
}
