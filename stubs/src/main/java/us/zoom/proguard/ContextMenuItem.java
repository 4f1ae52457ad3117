package us.zoom.proguard;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ContextMenuItem (us.zoom.proguard, not served): an entry of a chat context menu (see ZmMenuItem).
 */
public class ContextMenuItem extends ZmMenuItem {
    public static final int ICON_REFRESH = 1;

    private int iconRes;

    public ContextMenuItem(@NonNull String label, int action) {
        super(label, action);
    }

    public ContextMenuItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(label, action, textColor);
    }

    public ContextMenuItem(@NonNull String label, int action, @ColorInt int textColor, @Nullable Object extraData) {
        super(label, action, textColor, extraData);
    }

    /** An entry with its action first, then its label, colour and icon (the drafts menu's form). */
    public ContextMenuItem(int action, @NonNull String label, @ColorInt int textColor, @DrawableRes int iconRes) {
        super(label, action, textColor);
        this.iconRes = iconRes;
    }

    /** An entry with an icon shown or not (ICON_REFRESH: the reset icon). */
    public ContextMenuItem(int action, @NonNull String label, boolean showIcon, int icon) {
        super(label, action);
        this.iconRes = showIcon ? icon : 0;
    }

    public int getIconRes() {
        return iconRes;
    }
}
