package com.zentatra.medace.ui.prinovex;

import androidx.lifecycle.a1_2;

import app.ui.base.BaseViewModel;

public final class ChapterAndTopicFilterViewModel extends BaseViewModel {
    /**
     * Assigned once in the constructor, so observers keep the same holder for the model's
     * lifetime.
     */
    public final a1_2 filterState;

    public ChapterAndTopicFilterViewModel() {
        super(0);
        this.filterState = new a1_2();
    }
}
