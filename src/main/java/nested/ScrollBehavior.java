package nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior whose fling is driven frame by frame from outside: scroller holds the fling,
 * setOffset moves the header.
 */
public class ScrollBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public ScrollBehavior() {
    }

    public ScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the header to the offset; returns how far it moved. */
    public int setOffset(CoordinatorLayout parent, View header, int offset) {
        int before = getTopAndBottomOffset();
        setTopAndBottomOffset(offset);
        return before - getTopAndBottomOffset();
    }
}
