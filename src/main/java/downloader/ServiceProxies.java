package downloader;

/**
 * The proxy to the download service.
 */
public final class ServiceProxies {
    public static final DownloadComponent proxy = new DownloadComponent(1);

    private ServiceProxies() {
    }
}
