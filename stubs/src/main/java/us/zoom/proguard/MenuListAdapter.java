package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

/**
 * Stands in for the meeting SDK's MenuListAdapter (us.zoom.proguard, not served): a menu adapter
 * whose rows may show a chat app's shortcut picture.
 */
public class MenuListAdapter<T> extends ZMMenuAdapter<T> {
    public MenuListAdapter(@Nullable Context context) {
        super(context, false);
    }

    /** The shortcut picture for a row's item; none by default. */
    @Nullable
    public Object getChatAppShortCutPicture(@Nullable Object item) {
        return null;
    }
}
