package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's UserProfileHelper (us.zoom.proguard, not served): the signed-in
 * chat user's profile. Nobody is signed into chat here, so there is none.
 */
public final class UserProfileHelper {
    private UserProfileHelper() {
    }

    @Nullable
    public static UserProfile getCurrentUserProfile() {
        return null;
    }

    /** The chat user's profile. */
    public static final class UserProfile {
        @Nullable
        private final String selfJid;

        public UserProfile(@Nullable String selfJid) {
            this.selfJid = selfJid;
        }

        @Nullable
        public String getSelfJid() {
            return selfJid;
        }
    }
}
