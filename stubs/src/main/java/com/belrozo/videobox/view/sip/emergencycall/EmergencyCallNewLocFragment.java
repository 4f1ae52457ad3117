package com.belrozo.videobox.view.sip.emergencycall;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.sip.emergencycall.EmergencyCallNewLocFragment
 * (not served): the phone module's screen for a new emergency address. T3 is R8's name for its
 * deferred "show the keyboard on the first field" step (task/dispatch/DispatchRunnable).
 */
public class EmergencyCallNewLocFragment extends Fragment {
    public void T3() {
        android.view.View view = getView();
        if (view != null) {
            android.view.View focus = view.findFocus();
            if (focus != null) {
                us.zoom.proguard.KeyboardUtils.showSoftKeyboard(getContext(), focus);
            }
        }
    }
}
