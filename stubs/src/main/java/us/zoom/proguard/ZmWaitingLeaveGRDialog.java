package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for the meeting SDK's ZmWaitingLeaveGRDialog (us.zoom.proguard, not served): the
 * dialog shown while the user waits to leave the webinar backstage.
 */
public class ZmWaitingLeaveGRDialog extends BaseDialogFragment {

    @NonNull
    public static ZmWaitingLeaveGRDialog newInstance() {
        return new ZmWaitingLeaveGRDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage("Leaving the backstage…").create();
    }
}
