package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMZoomXMPPRoom (not served): a public
 * channel as the channel picker hands it back: its id (jid) and name.
 */
public class MMZoomXMPPRoom implements Serializable {
    private static final long serialVersionUID = 1L;

    @Nullable
    private final String jid;
    @Nullable
    private final String name;

    public MMZoomXMPPRoom(@Nullable String jid, @Nullable String name) {
        this.jid = jid;
        this.name = name;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
