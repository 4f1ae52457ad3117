package us.zoom.uicommon.widget.recyclerview;

import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.proguard.l3_2;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.recyclerview.ZMQuickSearchAdapter (not
 * served): a list with a quick-search index. d is R8's name for a row's long-press handler
 * (app/listeners/LongClickHandler); the stand-in offers no row menu, so the press is not consumed.
 */
public class ZMQuickSearchAdapter {
    public static boolean d(ZMQuickSearchAdapter adapter, l3_2.c_2 item, int position, @Nullable View view) {
        return false;
    }
}
