package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.mm.MMMessageItem;

/**
 * Stands in for the meeting SDK's MessageDataHelper (us.zoom.proguard, not served): fills a message
 * header from a chat message.
 */
public interface MessageDataHelper {
    void setMessageItem(@NonNull MMMessageItem item);

    void setMessageSenderVisible(boolean show);
}
