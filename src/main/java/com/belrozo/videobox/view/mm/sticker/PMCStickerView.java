/*
 * Builds, in code, a speech-bubble view: a rounded gray box holding a bold title and a body text,
 * plus a triangular arrow on the side chosen by StickerDirection. The constructor creates all
 * child views and runs setupLayout. That method picks the orientation and adds the arrow before or
 * after the bubble, so the arrow sits on the requested edge, then fills the bubble with title and
 * content. After construction, callers can set the texts, add extra views below the text, move the
 * arrow along its edge with setArrowPosition, and query half the arrow's measured size with
 * getImgArrowNeedSubSize.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.ContextCompatHelper;

import us.zoom.proguard.ConnectivityUtil;
import us.zoom.proguard.ActivityUtils;
import us.zoom.videomeetings.R;

public class PMCStickerView extends LinearLayout {
    /**
     * All child views are created once in the constructor and reused. The direction is final, so
     * the arrow's image and side are fixed for the view's lifetime.
     */
    private final ImageView arrowImage;
    private final LinearLayout bubbleLayout;
    private final TextView titleView;
    private final TextView contentView;
    private final StickerDirection direction;

    /**
     * Runs after the bubble is attached, so the title becomes the bubble's first child and sits
     * above the content text in the bubble's vertical layout. The min and max width resources
     * bound how wide the text may grow before it wraps.
     */
    private void setupTitleView() {
        this.titleView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.titleView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_min_width));
        this.titleView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_max_width));
        this.titleView.setTextColor(getResources().getColor(R.color.zm_v2_alert_view_loading_bg));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        this.titleView.setTypeface(this.titleView.getTypeface(), Typeface.BOLD);
        this.bubbleLayout.addView(this.titleView);
    }

    /**
     * Appends after the title and content, which are added during construction. A view can have
     * only one parent, so a view still attached elsewhere is detached first; otherwise addView
     * would throw IllegalStateException. A null view is ignored.
     */
    public void addContentView(View view) {
        if (view == null) return;

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        this.bubbleLayout.addView(view);
    }

    public void setContent(int resId) {
        this.contentView.setText(resId);
    }

    public void setTitle(int resId) {
        this.titleView.setText(resId);
    }

    public void setContent(CharSequence content) {
        this.contentView.setText(content);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    /**
     * The direction must be non-null, because a switch on a null enum throws NullPointerException.
     * The arrow gets its own LinearLayout params here, which setArrowPosition later casts and
     * edits.
     */
    private void setupArrow() {
        switch (direction) {
            case UP:
                this.arrowImage.setImageResource(R.drawable.zm_bubble_triangle_up);
                break;
            case DOWN:
                this.arrowImage.setImageResource(R.drawable.zm_bubble_triangle_down);
                break;
            case LEFT:
                this.arrowImage.setImageResource(R.drawable.zm_bubble_triangle_left);
                break;
            case RIGHT:
                this.arrowImage.setImageResource(R.drawable.zm_bubble_triangle_right);
                break;

        }
        this.arrowImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.addView(this.arrowImage);
    }

    /**
     * The content text gets 8dp above it, separating it from the title, and 24dp below it, inside
     * the bubble's own padding.
     */
    private void setupContentView(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ActivityUtils.dip2px(context, 8.0F);
        layoutParams.bottomMargin = ActivityUtils.dip2px(context, 24.0F);
        this.contentView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_min_width));
        this.contentView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.zm_pmc_bubble_max_width));
        this.contentView.setTextColor(getResources().getColor(R.color.zm_v2_alert_view_loading_bg));
        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        this.bubbleLayout.addView(this.contentView, layoutParams);
    }

    /**
     * LinearLayout places children in the order they are added, so the call order positions the
     * arrow. For UP the arrow is added first and appears above the bubble; for DOWN it is added
     * second and appears below. LEFT and RIGHT do the same horizontally.
     */
    private void setupLayout(Context context) {
        switch (direction) {
            case UP:
                setOrientation(LinearLayout.VERTICAL);
                setupArrow();
                setupBubble(context);
                break;
            case DOWN:
                setOrientation(LinearLayout.VERTICAL);
                setupBubble(context);
                setupArrow();
                break;
            case LEFT:
                setOrientation(LinearLayout.HORIZONTAL);
                setupArrow();
                setupBubble(context);
                break;
            case RIGHT:
                setOrientation(LinearLayout.HORIZONTAL);
                setupBubble(context);
                setupArrow();
                break;
        }
        setupTitleView();
        setupContentView(context);
    }

    public PMCStickerView(Context context, StickerDirection direction) {
        super(context);
        arrowImage = new ImageView(context);
        bubbleLayout = new LinearLayout(context);
        titleView = new TextView(context);
        contentView = new TextView(context);
        this.direction = direction;

        // Must run after every child field is assigned, because the setup steps add those
        // children.
        setupLayout(context);
    }

    private void setupBubble(Context context) {
        bubbleLayout.setBackgroundResource(R.drawable.zm_pmc_bubble_view_rounded_gray);
        bubbleLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutParams bubbleLayoutParams;
        // On a large screen the bubble wraps its text; elsewhere it fills the available width.
        if (ConnectivityUtil.isLargeScreen(context)) {
            bubbleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            bubbleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }
        // Only the vertical arrangements get side margins; for LEFT or RIGHT the bubble sits
        // directly beside the arrow.
        if (direction == StickerDirection.UP || direction == StickerDirection.DOWN) {
            bubbleLayoutParams.leftMargin = ActivityUtils.dip2px(context, 16.0F);
            bubbleLayoutParams.rightMargin = ActivityUtils.dip2px(context, 16.0F);
        }

        int padding = ActivityUtils.dip2px(context, 16.0F);
        bubbleLayout.setPadding(padding, padding, padding, padding);

        this.addView(bubbleLayout, bubbleLayoutParams);
    }

    /**
     * Uses measured sizes, which stay 0 until the view has been measured, so calls before layout
     * return 0. Example: an arrow measured 30px tall on an UP sticker yields 15, and since integer
     * division drops the remainder, 31px also yields 15.
     */
    public int getImgArrowNeedSubSize() {
        int needSubSize = 0;
        switch (direction) {
            case UP:
            case DOWN:
                needSubSize = arrowImage.getMeasuredHeight()/2;
                break;
            case LEFT:
            case RIGHT:
                needSubSize = arrowImage.getMeasuredWidth()/2;
                break;
        }
        return needSubSize;
    }

    public void setArrowPosition(int margin) {
        // The cast holds because setupArrow gave the arrow LinearLayout params.
        LayoutParams layoutParams = (LayoutParams) this.arrowImage.getLayoutParams();

        // Shift the arrow by half its size so that its tip points at the given position.
        switch (direction) {
            case UP: {
                // The drawable is loaded only to read its intrinsic size. If it cannot be loaded,
                // the arrow's leading edge, not its tip, lands at margin. Example: margin 120 with
                // a 24px-wide triangle gives leftMargin 108.
                Drawable arrowDrawable = ContextCompatHelper.getDrawable(getContext(), R.drawable.zm_bubble_triangle_up);
                layoutParams.leftMargin = margin;
                if (arrowDrawable != null) {
                    layoutParams.leftMargin = margin - arrowDrawable.getIntrinsicWidth() / 2;
                }
                break;
            }
            case DOWN: {
                Drawable arrowDrawable = ContextCompatHelper.getDrawable(getContext(), R.drawable.zm_bubble_triangle_down);
                layoutParams.leftMargin = margin;
                if (arrowDrawable != null) {
                    layoutParams.leftMargin = margin - arrowDrawable.getIntrinsicWidth() / 2;
                }
                break;
            }
            case LEFT: {
                Drawable arrowDrawable = ContextCompatHelper.getDrawable(getContext(), R.drawable.zm_bubble_triangle_left);
                // LEFT and RIGHT shift vertically by half the drawable's height, because their
                // arrows sit beside the bubble in a horizontal row.
                layoutParams.topMargin = margin;
                if (arrowDrawable != null) {
                    layoutParams.topMargin = margin - arrowDrawable.getIntrinsicHeight() / 2;
                }
                break;
            }
            case RIGHT: {
                Drawable arrowDrawable = ContextCompatHelper.getDrawable(getContext(), R.drawable.zm_bubble_triangle_right);
                layoutParams.topMargin = margin;
                if (arrowDrawable != null) {
                    layoutParams.topMargin = margin - arrowDrawable.getIntrinsicHeight() / 2;
                }
                break;
            }
        }
        // Reassigning the params requests a new layout, so the changed margin takes effect.
        this.arrowImage.setLayoutParams(layoutParams);
    }

    public enum StickerDirection {
        UP, DOWN, LEFT, RIGHT
    }
}
