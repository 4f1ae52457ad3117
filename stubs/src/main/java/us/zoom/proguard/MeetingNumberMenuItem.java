package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's MeetingNumberMenuItem (us.zoom.proguard, not served): an entry of the menu shown for a meeting number (see ZmMenuItem).
 */
public class MeetingNumberMenuItem extends ZmMenuItem {
    public MeetingNumberMenuItem(@NonNull String label, int action) {
        super(label, action);
    }

    public MeetingNumberMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(label, action, textColor);
    }

    public MeetingNumberMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        super(label, action, textColor, extraData);
    }
}
