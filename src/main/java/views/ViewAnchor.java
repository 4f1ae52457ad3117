package views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Moves a view into a frame layout (out of any other parent first); a view already in the frame
 * stays where it is.
 */
public final class ViewAnchor {
    public void attach(View view, FrameLayout frame) {
        if (view.getParent() == frame) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view);
    }
}
