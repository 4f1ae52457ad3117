package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.ZmApplication;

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
    public boolean isStarredListItem;
    public boolean isPinnedListItem;
    public boolean isFromThread;
    public boolean isComment;
    public boolean isBookmarked;
    public boolean isContinuous;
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
