package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ActionMenuItem (us.zoom.proguard, not served): an entry of a chat action menu (see ZmMenuItem).
 */
public class ActionMenuItem extends ZmMenuItem {
    public ActionMenuItem(@NonNull String label, int action) {
        super(label, action);
    }

    public ActionMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(label, action, textColor);
    }

    public ActionMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        super(label, action, textColor, extraData);
    }
}
