package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomPrivateStickerMgr (not served):
 * the user's own emoji stickers. Without a messenger no instance is handed out.
 */
public class ZoomPrivateStickerMgr {
    /** Saves the file as a sticker; 0 saved, 2 or 4 already saved, 5 needs the file downloaded first. */
    public int makePrivateSticker(@Nullable String fileId) {
        return 0;
    }
}
