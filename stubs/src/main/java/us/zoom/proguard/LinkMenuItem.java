package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's LinkMenuItem (us.zoom.proguard, not served): an entry of the menu shown for a link (see ZmMenuItem).
 */
public class LinkMenuItem extends ZmMenuItem {
    public LinkMenuItem(@NonNull String label, int action) {
        super(label, action);
    }

    public LinkMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(label, action, textColor);
    }

    public LinkMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        super(label, action, textColor, extraData);
    }
}
