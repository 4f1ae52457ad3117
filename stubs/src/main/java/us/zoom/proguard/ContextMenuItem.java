package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ContextMenuItem (us.zoom.proguard, not served): an entry of a chat context menu (see ZmMenuItem).
 */
public class ContextMenuItem extends ZmMenuItem {
    public ContextMenuItem(@NonNull String label, int action) {
        super(label, action);
    }

    public ContextMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(label, action, textColor);
    }

    public ContextMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        super(label, action, textColor, extraData);
    }
}
