package messages;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Receives download status snapshots.
 */
public interface SnapshotReceiver {
    void receive(MessageSnapshot snapshot);
}
