package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMTip (not served): the frame of a
 * tip: its content on a rounded, bordered background, with the view it points at and on which side
 * of it it is shown (ANCHOR_*); BaseTipFragment places its window there. a(view, side) is
 * setAnchor and a(radius, dx, dy, color) setShadow under R8's names.
 */
public class ZMTip extends FrameLayout {
    public static final int ANCHOR_BELOW = 1;
    public static final int ANCHOR_LEFT = 2;
    public static final int ANCHOR_ABOVE = 3;
    public static final int ANCHOR_RIGHT = 4;

    private final GradientDrawable background = new GradientDrawable();
    private int borderColor;
    @Nullable
    private View anchor;
    private int anchorSide;
    private boolean forceEnableMargin;

    public ZMTip(@NonNull Context context) {
        super(context);
        background.setCornerRadius(0);
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        background.setStroke(color == 0 ? 0 : 1, color);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setCornerArcSize(int size) {
        background.setCornerRadius(size / 2f);
    }

    public void setShadow(float radius, int dx, int dy, int color) {
        setElevation(radius);
        setOutlineSpotShadowColor(color);
    }

    public void a(float radius, int dx, int dy, int color) {
        setShadow(radius, dx, dy, color);
    }

    /** Keeps a margin between the tip and the screen's edges. */
    public void setForceEnableMargin(boolean force) {
        forceEnableMargin = force;
    }

    public boolean isForceEnableMargin() {
        return forceEnableMargin;
    }

    public void setAnchor(@Nullable View view, int side) {
        anchor = view;
        anchorSide = side;
    }

    public void a(@Nullable View view, int side) {
        setAnchor(view, side);
    }

    @Nullable
    public View getAnchor() {
        return anchor;
    }

    public int getAnchorSide() {
        return anchorSide;
    }
}
