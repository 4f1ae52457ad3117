package com.belrozo.videobox.conference.jni;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.jni.IZmConfCallback (not
 * served): events of the meeting engine that screens outside the meeting code listen to through
 * ZmConfCallback. Every method does nothing unless overridden.
 */
public interface IZmConfCallback {
    /** A download of face-makeup data finished; category 1 is video filters, 5 avatars. */
    default void onFaceMakeupDataDownloaded(boolean result, int type, int index, int category) {
    }

    default void onCustom3DAvatarAllElementsInAvatarDownloaded(boolean result, int type, int index) {
    }

    default void onCustom3DAvatarAllElementsInDefaultComponentDownloaded(boolean result) {
    }
}
