package downloader;

/**
 * A download the service runs.
 */
public interface DownloadItem {
}
