package com.belrozo.videobox.view.sip.videoeffects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.sip.videoeffects.PBXVBActivityViewModel
 * (not served): the tab shown on the phone module's video effects screen.
 */
public class PBXVBActivityViewModel extends ViewModel {

    public enum Tab {
        VIRTUAL_BACKGROUND,
        VIDEO_FILTER
    }

    private final MutableLiveData<Tab> tab = new MutableLiveData<>(Tab.VIRTUAL_BACKGROUND);

    public MutableLiveData<Tab> getTab() {
        return tab;
    }
}
