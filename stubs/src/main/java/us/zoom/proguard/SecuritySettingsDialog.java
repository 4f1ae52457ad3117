package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's SecuritySettingsDialog (us.zoom.proguard, not served): the
 * meeting's security settings, shown under the tag "SecuritySettingsOverview". The host owns
 * those settings, so the stand-in only says so.
 */
public class SecuritySettingsDialog extends DialogFragment {
    public static final String TAG = "SecuritySettingsOverview";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved()) {
            return;
        }
        new SecuritySettingsDialog().show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_security_settings_title)
                .setMessage(R.string.zm_security_settings_host_only)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
