package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmTipShowHelper (us.zoom.proguard, not served): shows a tip, a
 * small window with its text near the bottom of the screen, under the tip's tag.
 */
public final class ZmTipShowHelper {
    private ZmTipShowHelper() {
    }

    public static void showTip(@NonNull FragmentManager fragmentManager, @NonNull ZmTipConfig config) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        TipFragment tip = new TipFragment();
        Bundle args = new Bundle();
        args.putString("text", config.text);
        tip.setArguments(args);
        tip.show(fragmentManager, config.tag);
    }

    /** The tip window; its text comes from the arguments. */
    public static class TipFragment extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TextView text = new TextView(requireContext());
            int padding = ActivityUtils.dip2px(requireContext(), 12f);
            text.setPadding(padding, padding, padding, padding);
            text.setText(requireArguments().getString("text"));
            dialog.setContentView(text);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
            return dialog;
        }
    }
}
