// Stand-in for com.brightcove.player.network.DownloadStatus of the Brightcove Player SDK (not
// served): the state of one offline download. Codes follow android.app.DownloadManager.
package com.brightcove.player.network;

/**
 * Holds a download's code, byte counts and reason; getProgress is 100 when complete, else
 * bytes*100/maxSize capped at 100, or 0 without a positive maxSize.
 */
public class DownloadStatus {
    public static final int STATUS_NOT_QUEUED = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_COMPLETE = 8;
    public static final int STATUS_ERROR = 16;
    public static final int STATUS_CANCELLED = 32;

    private final int code;
    private final long bytesDownloaded;
    private final long maxSize;
    private final int reason;

    public DownloadStatus(int code, long bytesDownloaded, long maxSize, int reason) {
        this.code = code;
        this.bytesDownloaded = bytesDownloaded;
        this.maxSize = maxSize;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public int getReason() {
        return reason;
    }

    /** Percent done, 0..100. */
    public double getProgress() {
        if (code == STATUS_COMPLETE) {
            return 100.0;
        }
        return maxSize > 0 ? Math.min(100.0, bytesDownloaded * 100.0 / maxSize) : 0.0;
    }

    @Override
    public String toString() {
        return "DownloadStatus{code=" + code + ", progress=" + getProgress() + "}";
    }
}
