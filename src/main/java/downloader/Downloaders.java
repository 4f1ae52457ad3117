package downloader;

/**
 * Entry point of the download manager.
 */
public final class Downloaders {
    public static final LauncherHolder launcherHolder = new LauncherHolder();

    private Downloaders() {
    }
}
