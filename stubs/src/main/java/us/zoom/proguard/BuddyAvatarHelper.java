package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.AvatarView;

/**
 * Stands in for the meeting SDK's BuddyAvatarHelper (us.zoom.proguard, not served): the avatar of a
 * chat contact.
 */
public final class BuddyAvatarHelper {
    private BuddyAvatarHelper() {
    }

    @NonNull
    public static AvatarView.AvatarParams toAvatarParams(@NonNull ZmBuddyMetaInfo buddy) {
        return new AvatarView.AvatarParams(buddy.getScreenName(), buddy.getJid());
    }

    @NonNull
    public static AvatarView.AvatarParams getAvatarParams(@NonNull ZmBuddyMetaInfo buddy) {
        return toAvatarParams(buddy);
    }
}
