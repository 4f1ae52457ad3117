package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.MMZoomFile;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomFileContentMgr (not served; the
 * real one fronts the native chat file store). Without a messenger no instance is handed out; the
 * class gives the calls their shape and answers as an empty store would.
 */
public class ZoomFileContentMgr {
    @Nullable
    public ZoomFile getFileWithWebFileID(@Nullable String webFileId) {
        return null;
    }

    public void destroyFileObject(@Nullable ZoomFile file) {
    }

    /** Starts deleting the file from the chat; the request id, or null when it was not sent. */
    @Nullable
    public String deleteFile(@Nullable MMZoomFile file, @Nullable String sessionId) {
        return null;
    }

    @Nullable
    public String downloadImgPreview(@Nullable String webFileId) {
        return null;
    }

    @Nullable
    public String downloadPreviewAttachment(@Nullable String webFileId) {
        return null;
    }

    public boolean syncFileInfoByFileID(@Nullable String webFileId) {
        return false;
    }
}
