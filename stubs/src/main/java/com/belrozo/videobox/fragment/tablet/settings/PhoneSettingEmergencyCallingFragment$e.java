package com.belrozo.videobox.fragment.tablet.settings;

/**
 * Stands in for R8's holder of a deferred action of the meeting SDK's
 * PhoneSettingEmergencyCallingFragment (not served), run by task/dispatch/DispatchRunnable: b
 * refreshes the fragment's emergency address.
 */
public final class PhoneSettingEmergencyCallingFragment$e {
    private PhoneSettingEmergencyCallingFragment$e() {
    }

    public static void b(PhoneSettingEmergencyCallingFragment fragment) {
        fragment.refreshLocation();
    }
}
