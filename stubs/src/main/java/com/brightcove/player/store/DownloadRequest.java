// Stand-in for com.brightcove.player.store.DownloadRequest of the Brightcove Player SDK (not
// served): one queued download of the offline store.
package com.brightcove.player.store;

public class DownloadRequest {
    public String videoId;
    public String localUri;
    public int statusCode;
    public long bytesDownloaded;
    public long totalSize;
}
