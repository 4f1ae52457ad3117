// Stand-in for com.brightcove.player.offline.MediaDownloadable of the Brightcove Player SDK (not
// served): the listener types of the offline catalog.
package com.brightcove.player.offline;

import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;

import java.io.Serializable;
import java.util.Map;

/**
 * Declares the listener callbacks: lifecycle events of a video's download, and a size estimate.
 */
public interface MediaDownloadable {

    interface DownloadEventListener {
        void onDownloadRequested(Video video);

        void onDownloadStarted(Video video, long estimatedSize, Map<String, Serializable> mediaProperties);

        void onDownloadProgress(Video video, DownloadStatus status);

        void onDownloadPaused(Video video, DownloadStatus status);

        void onDownloadCompleted(Video video, DownloadStatus status);

        void onDownloadCanceled(Video video);

        void onDownloadDeleted(Video video);

        void onDownloadFailed(Video video, DownloadStatus status);
    }

    interface OnVideoSizeCallback {
        void onVideoSizeEstimated(long size);
    }
}
