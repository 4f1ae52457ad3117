package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ReminderMenuItem (us.zoom.proguard, not served): an entry of a reminder's context menu (see ZmMenuItem).
 */
public class ReminderMenuItem extends ZmMenuItem {
    public ReminderMenuItem(@NonNull String label, int action) {
        super(label, action);
    }

    public ReminderMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(label, action, textColor);
    }

    public ReminderMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        super(label, action, textColor, extraData);
    }
}
