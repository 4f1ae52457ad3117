package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/**
 * Stands in for the meeting SDK's ConfirmDeleteMessageDialog (us.zoom.proguard, not served): asks
 * before deleting a chat message; confirming asks the messenger to delete it (nothing happens
 * without a messenger).
 */
public class ConfirmDeleteMessageDialog extends DialogFragment {
    private static final String ARG_MESSAGE_ID = "messageId";
    private static final String ARG_SESSION_ID = "sessionId";

    @StringRes
    private int titleRes = android.R.string.dialog_alert_title;
    @StringRes
    private int messageRes = 0;
    @StringRes
    private int positiveButtonRes = android.R.string.ok;

    @NonNull
    public static ConfirmDeleteMessageDialog newInstance(@Nullable String messageId, @Nullable String sessionId) {
        ConfirmDeleteMessageDialog dialog = new ConfirmDeleteMessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE_ID, messageId);
        args.putString(ARG_SESSION_ID, sessionId);
        dialog.setArguments(args);
        return dialog;
    }

    public void setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public void setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    public void setPositiveButtonRes(@StringRes int positiveButtonRes) {
        this.positiveButtonRes = positiveButtonRes;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(titleRes);
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        return builder
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(positiveButtonRes, (d, w) -> {
                    ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
                    if (messenger != null) {
                        messenger.deleteMessage(requireArguments().getString(ARG_SESSION_ID),
                                requireArguments().getString(ARG_MESSAGE_ID));
                    }
                })
                .create();
    }
}
