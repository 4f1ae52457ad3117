package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import us.zoom.uicommon.widget.view.ZMTip;

/**
 * Stands in for the meeting SDK's BaseTipFragment (us.zoom.proguard, not served): a tip shown as
 * a small undimmed window; the subclass builds its ZMTip in onCreateTip (none closes it), and the
 * window is put on the side of the tip's anchor view.
 */
public abstract class BaseTipFragment extends DialogFragment {
    @Nullable
    public abstract ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater,
            @Nullable Bundle savedInstanceState);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ZMTip tip = onCreateTip(requireContext(), LayoutInflater.from(requireContext()), savedInstanceState);
        if (tip == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return dialog;
        }
        dialog.setContentView(tip);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            place(window, tip);
        }
        return dialog;
    }

    private static void place(@NonNull Window window, @NonNull ZMTip tip) {
        View anchor = tip.getAnchor();
        if (anchor == null) {
            return;
        }
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = loc[0];
        int y = loc[1];
        switch (tip.getAnchorSide()) {
            case ZMTip.ANCHOR_BELOW:
                y += anchor.getHeight();
                break;
            case ZMTip.ANCHOR_LEFT:
                x -= tip.getMeasuredWidth();
                break;
            case ZMTip.ANCHOR_ABOVE:
                y -= tip.getMeasuredHeight();
                break;
            case ZMTip.ANCHOR_RIGHT:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = Math.max(0, x);
        lp.y = Math.max(0, y);
        window.setAttributes(lp);
    }
}
