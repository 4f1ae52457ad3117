package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's ZmShareInfoUtil (us.zoom.proguard, not served): who shares a
 * screen in the stand-in meeting, and whose share is shown (the active one). Users start and stop
 * sharing with startShare and stopShare; switchShareSource shows another sharer's screen. Each
 * change of the sharers or of the active share is sent to the meeting's screens as
 * SHARE_SOURCE_CHANGE with the active sharer (a ZmActiveVideoInfo). The shares end with the meeting.
 */
public final class ZmShareInfoUtil {
    private static final List<Long> SHARERS = new ArrayList<>();
    private static long activeUserId = -1;

    static {
        MeetingState.getInstance().addListener(inMeeting -> {
            synchronized (SHARERS) {
                SHARERS.clear();
                activeUserId = -1;
            }
        });
    }

    private ZmShareInfoUtil() {
    }

    public static boolean isShareActive() {
        synchronized (SHARERS) {
            return MeetingState.getInstance().isInMeeting() && activeUserId >= 0;
        }
    }

    @Nullable
    public static ConfAppProtos.ActiveShareUserInfo getActiveShareUserInfo() {
        synchronized (SHARERS) {
            return isShareActive() ? new ConfAppProtos.ActiveShareUserInfo(confInstType(), activeUserId) : null;
        }
    }

    /** The users sharing now, in the order they started. */
    @NonNull
    public static List<Long> getActiveShareUserList() {
        synchronized (SHARERS) {
            return new ArrayList<>(SHARERS);
        }
    }

    /** Whether the user's share can be seen: the user shares now. */
    public static boolean isShareVisible(int confInstType, long userId) {
        synchronized (SHARERS) {
            return SHARERS.contains(userId);
        }
    }

    /** The user starts sharing; the first sharer's screen is shown. */
    public static void startShare(long userId) {
        synchronized (SHARERS) {
            if (SHARERS.contains(userId)) {
                return;
            }
            SHARERS.add(userId);
            if (activeUserId < 0) {
                activeUserId = userId;
            }
        }
        notifyShareSourceChanged();
    }

    /** The user stops sharing; if theirs was shown, the earliest other sharer's is. */
    public static void stopShare(long userId) {
        synchronized (SHARERS) {
            if (!SHARERS.remove((Long) userId)) {
                return;
            }
            if (activeUserId == userId) {
                activeUserId = SHARERS.isEmpty() ? -1 : SHARERS.get(0);
            }
        }
        notifyShareSourceChanged();
    }

    /** Shows that sharer's screen; false when the user does not share. */
    public static boolean switchShareSource(int confInstType, long userId) {
        synchronized (SHARERS) {
            if (!SHARERS.contains(userId)) {
                return false;
            }
            if (activeUserId == userId) {
                return true;
            }
            activeUserId = userId;
        }
        notifyShareSourceChanged();
        return true;
    }

    /** Sends SHARE_SOURCE_CHANGE for the share shown now, if any. */
    static void notifyShareSourceChanged() {
        long active;
        synchronized (SHARERS) {
            active = activeUserId;
        }
        if (active >= 0) {
            ConfUIRegistry.dispatch(new ConfUICommand<>(confInstType(), ZmConfUICmdType.SHARE_SOURCE_CHANGE,
                    new ZmActiveVideoInfo(confInstType(), active)));
        }
    }

    private static int confInstType() {
        return ConfinstManager.getInstance().getConfInst().getConfinstType();
    }
}
