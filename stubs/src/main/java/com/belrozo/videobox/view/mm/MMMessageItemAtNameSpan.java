package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMMessageItemAtNameSpan (not
 * served): where an @-mention sits in a message's text (start and end) and whom it names.
 */
public class MMMessageItemAtNameSpan {
    public int start;
    public int end;
    @Nullable
    public String jid;

    public MMMessageItemAtNameSpan(int start, int end, @Nullable String jid) {
        this.start = start;
        this.end = end;
        this.jid = jid;
    }
}
