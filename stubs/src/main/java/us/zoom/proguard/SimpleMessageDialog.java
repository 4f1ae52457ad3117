/*
 * Builds an alert with one string-resource message and an OK button; newInstance keeps both in the
 * arguments, and OK can finish the host activity.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Stands in for the meeting SDK's SimpleMessageDialog (us.zoom.proguard, not served): a dialog with
 * one message and an OK button.
 */
public class SimpleMessageDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_FINISH = "finish_activity";

    @NonNull
    public static SimpleMessageDialog newInstance(@StringRes int messageRes, boolean finishActivityOnDismiss) {
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, messageRes);
        args.putBoolean(ARG_FINISH, finishActivityOnDismiss);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (args.getBoolean(ARG_FINISH) && getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create();
    }
}
