package com.belrozo.videobox.fragment.tablet.settings;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.fragment.tablet.settings.PhoneSettingEmergencyCallingFragment (not served):
 * the phone module's emergency-calling settings; the app has no phone service. onDialogClick is
 * R8's name for its dialog's button handler (api2/DialogClickHandler); refreshLocation is what
 * PhoneSettingEmergencyCallingFragment$e.b runs (task/dispatch/DispatchRunnable).
 */
public class PhoneSettingEmergencyCallingFragment extends Fragment {
    private int locationRefreshCount;

    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    /** Reads the emergency address again; without a phone service there is none to read. */
    public void refreshLocation() {
        locationRefreshCount++;
    }

    public int getLocationRefreshCount() {
        return locationRefreshCount;
    }
}
