package com.belrozo.videobox.ptapp.mm;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomFile (not served; the real one
 * wraps a native file object): a file shared in chat, as held by the file content manager.
 */
public class ZoomFile {
    private final long fileSize;

    public ZoomFile(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileSize() {
        return fileSize;
    }
}
