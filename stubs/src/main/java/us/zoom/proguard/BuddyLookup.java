package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/**
 * Stands in for the meeting SDK's BuddyLookup (us.zoom.proguard, not served): a chat contact's
 * details by id, from the messenger; null when it knows none.
 */
public final class BuddyLookup {
    private BuddyLookup() {
    }

    @Nullable
    public static ZmBuddyMetaInfo getBuddyByJid(@Nullable String jid) {
        ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
        ZoomBuddy buddy = messenger == null ? null : messenger.getBuddyWithJID(jid);
        return buddy == null ? null : ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZmApplication.getInstance());
    }

    /** The contact with that phone number, or null. */
    @Nullable
    public static ZmBuddyMetaInfo getBuddyByPhoneNumber(@Nullable String number) {
        ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
        ZoomBuddy buddy = messenger == null ? null : messenger.getBuddyWithPhoneNumber(number);
        return buddy == null ? null : ZmBuddyMetaInfo.fromZoomBuddy(buddy, ZmApplication.getInstance());
    }
}
