package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's menu entry ZmMenuItem (us.zoom.proguard, not served): a label, the
 * action number the screen switches on, an optional text colour (0 = default) and extra data.
 */
public class ZmMenuItem {
    @NonNull
    private final String label;
    private final int action;
    @ColorInt
    private final int textColor;
    @Nullable
    private final Object extraData;

    public ZmMenuItem(@NonNull String label, int action) {
        this(label, action, 0, null);
    }

    public ZmMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        this(label, action, textColor, null);
    }

    public ZmMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        this.label = label;
        this.action = action;
        this.textColor = textColor;
        this.extraData = extraData;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public int getAction() {
        return action;
    }

    @ColorInt
    public int getTextColor() {
        return textColor;
    }

    @Nullable
    public Object getExtraData() {
        return extraData;
    }

    @NonNull
    @Override
    public String toString() {
        return label;
    }
}
