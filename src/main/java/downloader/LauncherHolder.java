package downloader;

/**
 * Holds the shared launcher, created once under lock.
 */
public final class LauncherHolder {
    public static final Object lock = new Object();
    public volatile DownloadComponent instance;
}
