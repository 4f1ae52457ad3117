package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.SearchMgr (not served): chat
 * searches. Without a messenger no instance is handed out.
 */
public class SearchMgr {
    /** Starts a file search; the search id, or null when it was not sent. */
    @Nullable
    public String searchFilesContent(@Nullable IMProtos.FileSearchFilter filter) {
        return null;
    }
}
