package downloader;

/**
 * One download. handlerKey names the handler that runs it; state.status is its status code.
 */
public final class DownloadTask implements DownloadItem {

    public static final class State {
        public int status;
    }

    public final int handlerKey;
    public final State state = new State();
    public volatile boolean running;
    public DownloadComponent component;

    public DownloadTask(int handlerKey) {
        this.handlerKey = handlerKey;
    }

    /** Readies the task to run again. */
    public void prepare() {
        state.status = 0;
        running = true;
    }

    /** Gives up the task: it is no longer running. */
    public void skip() {
        running = false;
    }
}
