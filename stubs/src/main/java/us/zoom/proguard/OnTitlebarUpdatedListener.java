package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's OnTitlebarUpdatedListener (us.zoom.proguard, not served): the
 * message row's name for the header listener (an OnMsgInfoViewUpdatedListener), told also when
 * the header's time text changed.
 */
public interface OnTitlebarUpdatedListener extends OnMsgInfoViewUpdatedListener {
    void onTextWithTimeChanged(boolean timeNeedHide, long millSecond, @Nullable CharSequence text);

    @Override
    default void onMsgInfoViewUpdated() {
    }
}
