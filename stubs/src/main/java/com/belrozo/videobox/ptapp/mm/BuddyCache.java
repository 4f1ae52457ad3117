package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

/**
 * Stands in for the meeting SDK's contact cache (not served): contact details by jid. Nothing is
 * cached without a messenger.
 */
public class BuddyCache {
    @Nullable
    public ZmBuddyMetaInfo getBuddyByJid(@Nullable String jid) {
        return null;
    }
}
