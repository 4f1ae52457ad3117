package downloader;

/**
 * Hears when the download service connects or disconnects; connectStatus is the last status
 * (1 connected, 2 disconnected, 3 lost).
 */
public abstract class DownloadConnectListener {
    public int connectStatus;
}
