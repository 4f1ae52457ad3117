package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's TransferUtils (us.zoom.proguard, not served): moving a meeting
 * from the user's other device to this one. It needs a signed-in user; the dialog asks first and
 * then joins the meeting here (MeetingState).
 */
public final class TransferUtils {
    private TransferUtils() {
    }

    public static boolean isTransferEnabled() {
        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
    }

    public static void showTransferDialog(@Nullable String meetingId, @Nullable String domain, @Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null || meetingId == null || fragmentManager.isStateSaved()) {
            return;
        }
        TransferDialog dialog = new TransferDialog();
        Bundle args = new Bundle();
        args.putString("meetingId", meetingId);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "TransferDialog");
    }

    public static class TransferDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            String meetingId = requireArguments().getString("meetingId");
            return new AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.zm_conf_transfer_question, meetingId))
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            MeetingState.getInstance().onMeetingJoined(meetingId, null, null))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
