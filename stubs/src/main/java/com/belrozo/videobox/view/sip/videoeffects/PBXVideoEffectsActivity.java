package com.belrozo.videobox.view.sip.videoeffects;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.sip.videoeffects.PBXVideoEffectsActivity
 * (not served): the phone module's video effects screen. onTabChanged is R8's name for its tab
 * observer (api2/ResultObserver): it records the tab shown.
 */
public class PBXVideoEffectsActivity extends ZMActivity {
    @Nullable
    private PBXVBActivityViewModel.Tab currentTab;

    public static void onTabChanged(PBXVideoEffectsActivity activity, @Nullable PBXVBActivityViewModel.Tab tab) {
        activity.currentTab = tab;
    }

    @Nullable
    public PBXVBActivityViewModel.Tab getCurrentTab() {
        return currentTab;
    }
}
