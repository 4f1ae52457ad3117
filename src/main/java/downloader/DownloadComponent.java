package downloader;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Parts of the download manager, by kind: 4 the launcher (entries are handlers by key), 1 the
 * service proxy, 0 a task list (entries are tasks). Built from a task, it is that task's
 * messenger.
 */
public final class DownloadComponent {
    public final int kind;
    public final Object entries;
    public final DownloadTask task;
    private Context boundContext;

    public DownloadComponent(int kind) {
        this.kind = kind;
        this.task = null;
        this.entries = kind == 4 ? new SparseArray<Handler>() : new ArrayList<DownloadTask>();
    }

    public DownloadComponent(DownloadTask task) {
        this.kind = -1;
        this.task = task;
        this.entries = null;
        task.component = this;
    }

    /** Adds a task to this list, once. */
    @SuppressWarnings("unchecked")
    public synchronized void register(DownloadTask task) {
        ArrayList<DownloadTask> list = (ArrayList<DownloadTask>) entries;
        if (!list.contains(task)) {
            list.add(task);
        }
    }

    /** Moves every task of this list into target. */
    @SuppressWarnings("unchecked")
    public synchronized void collectInto(ArrayList<DownloadItem> target) {
        ArrayList<DownloadTask> list = (ArrayList<DownloadTask>) entries;
        for (DownloadTask item : list) {
            if (!target.contains(item)) {
                target.add(item);
            }
        }
        list.clear();
    }

    public synchronized boolean isConnected() {
        return boundContext != null;
    }

    /** Binds the proxy to the service through the given context. */
    public synchronized void bind(Object context) {
        if (context == null) {
            throw new IllegalStateException("No context to bind the download service");
        }
        boundContext = (Context) context;
    }
}
