package com.zentatra.medace.ui.policy;

import androidx.lifecycle.a1_2;

import app.ui.base.BaseViewModel;

public final class PolicyViewModel extends BaseViewModel {
    /**
     * Assigned once in the constructor, so observers keep the same holder for the model's
     * lifetime.
     */
    public final a1_2 policyState;

    public PolicyViewModel() {
        super(0);
        this.policyState = new a1_2();
    }
}
