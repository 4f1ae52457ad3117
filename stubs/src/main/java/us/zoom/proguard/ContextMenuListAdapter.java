package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

/**
 * Stands in for the meeting SDK's ContextMenuListAdapter (us.zoom.proguard, not served): the rows of
 * a chat context menu.
 */
public class ContextMenuListAdapter<T> extends ZMMenuAdapter<T> {
    public ContextMenuListAdapter(@Nullable Context context, @Nullable MessengerInstance inst) {
        super(context, false);
    }
}
