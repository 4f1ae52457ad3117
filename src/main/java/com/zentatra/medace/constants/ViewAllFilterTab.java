/*
 * Filter tabs pairing a string resource id for the title with a lowercase key. PAST uses the
 * completed label while its key stays "past", and valueOf needs "All" in mixed case.
 */
package com.zentatra.medace.constants;

import androidx.annotation.Keep;

import com.zentatra.medace.R;

@Keep
public enum ViewAllFilterTab {
    All(R.string.all, "all"),
    UPCOMING(R.string.upcoming, "upcoming"),
    LIVE(R.string.live, "live"),
    PAST(R.string.completed, "past");

    private final int title;
    private final String key;

    ViewAllFilterTab(int title, String key) {
        this.title = title;
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final int getTitle() {
        return title;
    }
}
