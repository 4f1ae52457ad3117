/*
 * Holds the state of a settings screen as four LiveData values: an integer level and three boolean
 * options. The getters hand out the same mutable instances, so observers and callers share one
 * copy of each value. Each toggle method reads the current value and stores its opposite.
 */
package com.belrozo.videobox.fragment.tablet.viewmodel;

import androidx.lifecycle.MutableLiveData;

import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel;

public class ZmSettingsViewModel extends ZmBaseViewModel {
    /**
     * Holds null until setLevel runs, then the last Integer passed in.
     */
    private final MutableLiveData level = new MutableLiveData();
    private final MutableLiveData optionA = new MutableLiveData();
    private final MutableLiveData optionB = new MutableLiveData();
    private final MutableLiveData optionC = new MutableLiveData();

    @Override // us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel
    public String getTag() {
        return "ZmSettingsViewModel";
    }

    public void setLevel(int i) {
        // MutableLiveData.setValue has to be called on the main thread; observers see the new
        // value right away.
        this.level.setValue(Integer.valueOf(i));
    }

    public void toggleOptionA() {
        Boolean bool = (Boolean) this.optionA.getValue();
        // An option that was never set reads null, and its first toggle stores false rather than
        // true; only the second toggle yields true.
        if (bool == null) {
            this.optionA.setValue(Boolean.FALSE);
        } else {
            this.optionA.setValue(Boolean.valueOf(!bool.booleanValue()));
        }
    }

    public void toggleOptionB() {
        Boolean bool = (Boolean) this.optionB.getValue();
        if (bool == null) {
            this.optionB.setValue(Boolean.FALSE);
        } else {
            this.optionB.setValue(Boolean.valueOf(!bool.booleanValue()));
        }
    }

    public void toggleOptionC() {
        Boolean bool = (Boolean) this.optionC.getValue();
        if (bool == null) {
            this.optionC.setValue(Boolean.FALSE);
        } else {
            this.optionC.setValue(Boolean.valueOf(!bool.booleanValue()));
        }
    }

    public MutableLiveData getOptionA() {
        return this.optionA;
    }

    public MutableLiveData getOptionB() {
        return this.optionB;
    }

    public MutableLiveData getLevel() {
        return this.level;
    }

    public MutableLiveData getOptionC() {
        return this.optionC;
    }
}
