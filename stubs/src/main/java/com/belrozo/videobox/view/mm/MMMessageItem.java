package com.belrozo.videobox.view.mm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.ZmApplication;
import us.zoom.proguard.ZmNavigator;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMMessageItem (not served): one chat
 * message as the chat lists show it, with the state the list keeps for it. The app has no chat
 * back-end, so the chat screens never get items from a messenger; the class gives the screens'
 * code its shape.
 */
public class MMMessageItem {
    /** Message types the screens test for. */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 1;
    public static final int MSG_TYPE_AUDIO = 2;
    public static final int MSG_TYPE_VIDEO = 3;
    public static final int MSG_TYPE_FILE = 4;

    @Nullable
    public String sessionId;
    @Nullable
    public String messageId;
    @Nullable
    public String messageGuid;
    @Nullable
    public String threadId;
    public long threadTime;
    public long serverSideTime;
    public long messageTime;
    public int messageType;
    public int messageState;
    public int errorCode;
    public int errorSubCode;
    @Nullable
    public CharSequence message;
    @Nullable
    public String senderJid;
    @Nullable
    public String fromJid;
    @Nullable
    public String senderName;
    @Nullable
    public ZmBuddyMetaInfo senderInfo;
    @Nullable
    public ZmBuddyMetaInfo senderMetaInfo;
    /** The sender's details under the mail rows' name. */
    @Nullable
    public ZmBuddyMetaInfo buddyMetaInfo;
    /** Where the message's @-mentions sit in its text. */
    @Nullable
    public List<MMMessageItemAtNameSpan> atNameSpans;
    @Nullable
    public String pinnerJid;
    @Nullable
    public String fileId;
    @Nullable
    public String fileName;
    @Nullable
    public String localFilePath;
    @Nullable
    public String picturePreviewPath;
    @Nullable
    public String giphyId;
    public int fileIntegrationType;
    public long voiceDuration;
    public long commentCount;
    public long commentReplyCount;
    @NonNull
    public List<MMZoomFile> multiFiles = new ArrayList<>();
    @Nullable
    public ZappInfo zappInfo;
    @Nullable
    public MeetingChatCardInfo meetingChatCardInfo;
    public boolean isGroupMessage;
    public boolean isE2EMessage;
    public boolean isStarred;
    public boolean isPinned;
    public boolean isInStarredList;
    public boolean isInPinnedList;
    /** The same list flags under the mail rows' names. */
    public boolean inStarredList;
    public boolean inPinnedList;
    public boolean isTopPinned;
    public boolean showPostedIn;
    public boolean isStarredListItem;
    public boolean isPinnedListItem;
    public boolean isFromThread;
    public boolean isComment;
    public boolean isBookmarked;
    public boolean isContinuous;
    public boolean isLastInGroup;
    public boolean useAltBubble;
    /** 0 a plain bubble; other values the last bubble of a group. */
    public int bubbleStyle;
    public boolean isCompact;
    public boolean isPreview;
    /** 1 a preview of a located message. */
    public int previewType;
    public boolean isHighlighted;
    public boolean isSelected;
    public boolean isLocated;
    /** A system or notice message (its type picks its colours). */
    public boolean isSpecialMessage;
    /** When the message was last edited (0: never). */
    public long editTime;
    public boolean hideAvatar;
    public boolean showPostInfo;
    public boolean isExternalUser;
    public boolean isExternalSender;
    public boolean isExternalFile;
    public boolean isPlaying;
    public boolean isPlayed;
    public boolean isRead;
    public boolean isIncomingMessage;
    public boolean isMessageLoadFailed;
    public boolean needCheckAutoDownload;

    @NonNull
    public MessengerInstance getMessengerInst() {
        return ZmApplication.getInstance();
    }

    /** The list item of a messenger message of that chat (its sender's name from the messenger). */
    @Nullable
    public static MMMessageItem fromZoomMessage(@NonNull MessengerInstance inst, @Nullable ZmNavigator navigator,
                                                @NonNull ZoomMessage message, @Nullable String sessionId,
                                                @Nullable ZoomMessenger messenger, boolean isGroup, boolean isMe,
                                                @Nullable Context context, @Nullable ZmBuddyMetaInfo senderInfo,
                                                @Nullable Object threadData) {
        MMMessageItem item = new MMMessageItem();
        item.sessionId = sessionId;
        item.messageId = message.getMessageID();
        item.messageGuid = message.getMessageID();
        item.serverSideTime = message.getServerSideTime();
        item.messageTime = message.getServerSideTime();
        item.message = message.getBody();
        item.senderJid = message.getSenderID();
        item.fromJid = message.getSenderID();
        ZoomBuddy sender = messenger == null ? null : messenger.getBuddyWithJID(message.getSenderID());
        item.senderName = sender == null ? null : sender.getScreenName();
        item.senderInfo = senderInfo;
        item.isGroupMessage = isGroup;
        item.isIncomingMessage = !isMe;
        return item;
    }

    /** The same messenger, by the mail rows' name. */
    public MessengerInstance getMessengerInstance() {
        return getMessengerInst();
    }

    /** The external-user mark shows on incoming messages from another organisation's users. */
    public boolean shouldShowExternalTag() {
        return isIncomingMessage && isExternalUser;
    }

    /** Whether the sender's organisation is not known yet. */
    public boolean isExternalTagPending() {
        return false;
    }

    @Nullable
    public MeetingChatCardInfo getMeetingChatCardInfo() {
        return meetingChatCardInfo;
    }

    @Nullable
    public String getSenderName() {
        return senderName;
    }

    @Nullable
    public String getSenderScreenName() {
        return senderInfo != null ? senderInfo.getScreenName() : senderName;
    }

    @Nullable
    public String getSenderDisplayName() {
        return getSenderScreenName();
    }

    public boolean isIncoming() {
        return isIncomingMessage;
    }

    public boolean isOutgoing() {
        return !isIncomingMessage;
    }

    /** External senders are marked on incoming messages. */
    public boolean shouldShowExternalUser() {
        return isIncomingMessage;
    }

    public boolean keepExternalUserState() {
        return false;
    }

    public boolean canBeDeleted() {
        return !isIncomingMessage;
    }

    public boolean isImageMessage() {
        return messageType == MSG_TYPE_IMAGE;
    }

    public boolean isIntegrationFile() {
        return fileIntegrationType != 0;
    }

    public boolean hasIntegrationAccess() {
        return false;
    }

    public void setAsPlayed() {
        isPlayed = true;
    }

    /** A Zoom App shared in a chat message. */
    public static class ZappInfo {
        @Nullable
        private final String zappAppId;
        @Nullable
        private final String zappDisplayName;

        public ZappInfo(@Nullable String zappAppId, @Nullable String zappDisplayName) {
            this.zappAppId = zappAppId;
            this.zappDisplayName = zappDisplayName;
        }

        @Nullable
        public String getZappAppId() {
            return zappAppId;
        }

        @Nullable
        public String getZappDisplayName() {
            return zappDisplayName;
        }
    }
}
