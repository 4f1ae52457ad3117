package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomPrivateStickerMgr (not served):
 * the user's own emoji stickers, kept in order. Without a messenger no instance is handed out.
 */
public class ZoomPrivateStickerMgr {
    private final java.util.List<us.zoom.proguard.StickerItem> stickers = new java.util.ArrayList<>();

    /** Adds a sticker the user saved (its id and files). */
    public void addSticker(@androidx.annotation.NonNull us.zoom.proguard.StickerItem sticker) {
        stickers.add(sticker);
    }

    @androidx.annotation.NonNull
    public java.util.List<us.zoom.proguard.StickerItem> getStickers() {
        return new java.util.ArrayList<>(stickers);
    }

    /** Saves the file as a sticker; 0 saved, 2 or 4 already saved, 5 needs the file downloaded first. */
    public int makePrivateSticker(@Nullable String fileId) {
        return 0;
    }
}
