package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmLegalNoticeDialogHelper (us.zoom.proguard, not served): the
 * dialog of one of the meeting's legal notices (kind 4: transcription), with its title and
 * message, shown once per kind.
 */
public final class ZmLegalNoticeDialogHelper {
    private ZmLegalNoticeDialogHelper() {
    }

    public static void showDialog(@NonNull FragmentManager fragmentManager, int kind, int titleRes, int messageRes) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment shown = findDialog(fragmentManager, kind);
        if (shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        }
        NoticeDialog dialog = new NoticeDialog();
        Bundle args = new Bundle();
        args.putInt("title", titleRes);
        args.putInt("message", messageRes);
        dialog.setArguments(args);
        dialog.show(fragmentManager, tag(kind));
    }

    @Nullable
    public static Fragment findDialog(@NonNull FragmentManager fragmentManager, int kind) {
        return fragmentManager.findFragmentByTag(tag(kind));
    }

    private static String tag(int kind) {
        return "ZmLegalNoticeDialog-" + kind;
    }

    public static class NoticeDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle(requireArguments().getInt("title"))
                    .setMessage(requireArguments().getInt("message"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
