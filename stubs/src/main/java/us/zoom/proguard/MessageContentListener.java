package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.MMMessageItem;

/**
 * Stands in for the meeting SDK's MessageContentListener (us.zoom.proguard, not served): what a
 * message row's content asks of the row (its layout, its sender, its menus and accessibility).
 */
public interface MessageContentListener {
    void adjustAvatarMargins();

    void updateAccessibilityImportance(@Nullable CharSequence text, boolean isPlainText);

    void bindSenderMetaInfo(@Nullable MMMessageItem item);

    boolean handleContextMenuAction(@Nullable String action);

    boolean onPanelLongClick();
}
