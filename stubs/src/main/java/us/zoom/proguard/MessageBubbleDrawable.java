package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MessageBubbleDrawable (us.zoom.proguard, not served): the rounded
 * bubble behind a chat message. The style picks its colour: 0 a plain message, 5 a pinned or
 * highlighted one, 6 a system message; the flags say whether it follows another bubble, has a
 * border, and is drawn rounded.
 */
public class MessageBubbleDrawable extends GradientDrawable {
    private final int style;

    public MessageBubbleDrawable(@NonNull Context context, int style, boolean continuous, boolean plain) {
        this(context, style, continuous, plain, true, false);
    }

    public MessageBubbleDrawable(@NonNull Context context, int style, boolean continuous, boolean plain, boolean rounded, boolean last) {
        this.style = style;
        setColor(style == 5 ? Color.rgb(255, 244, 204) : style == 6 ? Color.rgb(225, 238, 255) : Color.rgb(242, 242, 242));
        if (rounded) {
            setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, last ? 12 : 8, context.getResources().getDisplayMetrics()));
        }
        if (!plain) {
            setStroke(1, Color.rgb(200, 200, 200));
        }
    }

    /** The same with the item's bubble style (0 plain, other values the last bubble of a group). */
    public MessageBubbleDrawable(@NonNull Context context, int style, boolean continuous, boolean plain, boolean rounded, int bubbleStyle) {
        this(context, style, continuous, plain, rounded, bubbleStyle != 0);
    }

    public int getStyle() {
        return style;
    }
}
