package messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands snapshots to the owner's receiver; pendingIds holds the ids of snapshots not yet
 * delivered.
 */
public final class MessageDispatcher {

    /** Where delivered snapshots go. */
    public static final class Owner {
        public Object receiver;

        public Owner(Object receiver) {
            this.receiver = receiver;
        }
    }

    public final Owner owner;
    public final List<Integer> pendingIds = new ArrayList<>();

    public MessageDispatcher(Owner owner) {
        this.owner = owner;
    }
}
