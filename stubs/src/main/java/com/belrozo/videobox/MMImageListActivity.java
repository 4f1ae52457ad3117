package com.belrozo.videobox;

import android.util.Pair;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.MMImageListActivity (not served): the chat
 * picture viewer. w1 is R8's name for its comparator of (name, time) pairs (sorting/SortComparator):
 * newer times first, then by name.
 */
public class MMImageListActivity extends ZMActivity {
    public static int w1(Pair<?, ?> a, Pair<?, ?> b) {
        long timeA = a.second instanceof Number ? ((Number) a.second).longValue() : 0L;
        long timeB = b.second instanceof Number ? ((Number) b.second).longValue() : 0L;
        if (timeA != timeB) {
            return timeA > timeB ? -1 : 1;
        }
        return String.valueOf(a.first).compareTo(String.valueOf(b.first));
    }
}
