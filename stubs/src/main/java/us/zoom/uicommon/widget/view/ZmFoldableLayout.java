package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZmFoldableLayout (not served): a
 * frame for the meeting content that follows the device's fold. When a separating fold lies across
 * the screen, the content keeps to the part above it; otherwise it fills the frame.
 */
public class ZmFoldableLayout extends FrameLayout {
    @Nullable
    private FoldingFeature fold;

    public ZmFoldableLayout(@NonNull Context context) {
        super(context);
    }

    public ZmFoldableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateLayoutInfo(@NonNull WindowLayoutInfo layoutInfo) {
        FoldingFeature found = null;
        for (DisplayFeature feature : layoutInfo.getDisplayFeatures()) {
            if (feature instanceof FoldingFeature && ((FoldingFeature) feature).isSeparating()
                    && ((FoldingFeature) feature).getOrientation() == FoldingFeature.Orientation.HORIZONTAL) {
                found = (FoldingFeature) feature;
                break;
            }
        }
        fold = found;
        int[] location = new int[2];
        getLocationInWindow(location);
        int bottom = fold == null ? 0 : Math.max(0, getHeight() - (fold.getBounds().top - location[1]));
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }

    @Nullable
    public FoldingFeature getFold() {
        return fold;
    }
}
