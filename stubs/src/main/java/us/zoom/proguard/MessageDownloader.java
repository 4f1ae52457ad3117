package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.MMMessageItem;

/**
 * Stands in for the meeting SDK's MessageDownloader (us.zoom.proguard, not served): downloads a
 * message's file through the messenger. Without a messenger the download fails at once.
 */
public class MessageDownloader {
    public void download(@NonNull MMMessageItem item, @NonNull MessageDownloadListener listener) {
        listener.onFileFailed("no messenger", item);
    }
}
