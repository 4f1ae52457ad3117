package com.belrozo.videobox.fragment.tablet.settings;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallForwardFragment (not served): the
 * phone module's call-forwarding settings. Y3 is R8's name for its dialog's confirm handler
 * (app/ui/listeners/CallForwardDialogListener): it runs the confirmed action.
 */
public class PhoneSettingCallForwardFragment extends Fragment {
    public static void Y3(Function0<Unit> callback, DialogInterface dialog, int which) {
        callback.invoke();
    }
}
