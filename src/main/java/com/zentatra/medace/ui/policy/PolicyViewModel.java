/*
 * Holds a LiveData for the policy list, which has no value when built, and exposes the preference
 * store from BaseViewModel through prefs().
 */
package com.zentatra.medace.ui.policy;

import androidx.lifecycle.MutableLiveData;
import com.zentatra.medace.model.PoliciesModel;
import java.util.List;
import api2.PreferenceStore;
import app.ui.base.BaseViewModel;

public final class PolicyViewModel extends BaseViewModel {
    public final MutableLiveData<List<PoliciesModel>> policyState;

    public PolicyViewModel() {
        super(0);
        this.policyState = new MutableLiveData<>();
    }

    /** The stored preferences (the web view follows the stored theme). */
    public final PreferenceStore prefs() {
        return getPrefs();
    }
}
