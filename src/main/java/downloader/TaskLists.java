package downloader;

/**
 * The list of downloads that are running.
 */
public final class TaskLists {
    public static final DownloadComponent active = new DownloadComponent(0);

    private TaskLists() {
    }
}
