package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    /** Hands the taps on a message text's special links to the listener (when the text is a ZMTextView). */
    public static void bindTextLinks(@Nullable android.widget.TextView textView,
                                     @Nullable us.zoom.uicommon.widget.view.ZMTextView.OnClickLinkListener listener,
                                     @Nullable MessengerInstance inst) {
        if (textView instanceof us.zoom.uicommon.widget.view.ZMTextView) {
            ((us.zoom.uicommon.widget.view.ZMTextView) textView).setOnClickLinkListener(listener);
        }
    }

    /** Whether animated pictures (GIFs) can be sent: only with a signed-in messenger. */
    public static boolean isEnabled() {
        return ZmApplication.getInstance().getZoomMessenger() != null;
    }
}
