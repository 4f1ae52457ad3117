package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.MMMessageItem;

/**
 * Stands in for the meeting SDK's MessageDownloadListener (us.zoom.proguard, not served): the end
 * of a message file download.
 */
public interface MessageDownloadListener {
    void onFileReady(@NonNull MMMessageItem messageItem);

    void onFileFailed(@NonNull String errorMessage, @NonNull MMMessageItem messageItem);
}
