package downloader;

import java.util.ArrayList;

/**
 * Keeps the downloads that wait for the service to connect; they are resumed when it does.
 */
public final class ServiceConnectListener extends DownloadConnectListener {
    public final ArrayList<DownloadItem> pendingTasks = new ArrayList<>();
}
