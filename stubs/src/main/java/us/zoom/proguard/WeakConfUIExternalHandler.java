package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stands in for the meeting SDK's WeakConfUIExternalHandler (us.zoom.proguard, not served): the
 * ConfUIExternalHandler that the in-meeting sheets and panels extend. A command from ConfUIRegistry
 * reaches handleUICommand(ZmConfUICommand); ConfEventRegistry calls onUserStatusChanged,
 * onUsersStatusChanged and onChatMessagesReceived for those events. Each answers whether it acted.
 */
public abstract class WeakConfUIExternalHandler<T> extends ConfUIExternalHandler<T> {

    public WeakConfUIExternalHandler(@NonNull T target) {
        super(target);
    }

    @Override
    public <C> boolean handleUICommand(@NonNull ConfUICommand<C> cmd) {
        return handleUICommand(new ZmConfUICommand<>(cmd));
    }

    public <C> boolean handleUICommand(@NonNull ZmConfUICommand<C> cmd) {
        return false;
    }

    /** A user's status changed: cmd is the event code (video started, hand raised...). */
    public boolean onUserStatusChanged(int confInstType, int cmd, long userId, int clientType) {
        return false;
    }

    /** Several users changed at once for the reason given. */
    public boolean onUsersStatusChanged(int confInstType, boolean added, int reason, @NonNull List<Long> userIds) {
        return false;
    }

    public boolean onChatMessagesReceived(int sessionId, boolean isChatToAll, @NonNull List<ZmChatMessage> messages) {
        return false;
    }
}
