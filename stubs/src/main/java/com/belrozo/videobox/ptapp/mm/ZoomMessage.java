package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomMessage (not served; the real
 * one wraps a native chat message): a chat message as stored by the messenger.
 */
public class ZoomMessage {
    @Nullable
    private String messageId;
    @Nullable
    private String senderId;
    @Nullable
    private CharSequence body;
    private long serverSideTime;
    private int messageType;
    @Nullable
    private String sessionId;
    private boolean deletedThread;
    @Nullable
    private String giphyId;
    @Nullable
    private com.belrozo.videobox.ptapp.IMProtos.ScheduleMeetingInfo scheduleMeetingInfo;
    private final java.util.List<com.belrozo.videobox.view.mm.MMZoomFile> files = new java.util.ArrayList<>();

    public ZoomMessage() {
    }

    public ZoomMessage(@Nullable String messageId, @Nullable String senderId, @Nullable CharSequence body, long serverSideTime) {
        this.messageId = messageId;
        this.senderId = senderId;
        this.body = body;
        this.serverSideTime = serverSideTime;
    }

    @Nullable
    public String getMessageID() {
        return messageId;
    }

    @Nullable
    public String getSenderID() {
        return senderId;
    }

    @Nullable
    public CharSequence getBody() {
        return body;
    }

    /** The sender's name, from the messenger's contacts. */
    @Nullable
    public String getSenderName() {
        ZoomMessenger messenger = us.zoom.proguard.ZmApplication.getInstance().getZoomMessenger();
        ZoomBuddy sender = messenger == null ? null : messenger.getBuddyWithJID(senderId);
        return sender == null ? null : sender.getScreenName();
    }

    /** 0 a text message; other values files, pictures, GIFs (12), scheduled meetings (60) and notices. */
    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /** The chat the message is in. */
    @Nullable
    public String getGroupID() {
        return sessionId;
    }

    void setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
    }

    /** Whether the thread this message started was deleted. */
    public boolean IsDeletedThread() {
        return deletedThread;
    }

    public void setDeletedThread(boolean deleted) {
        deletedThread = deleted;
    }

    @Nullable
    public String getGiphyID() {
        return giphyId;
    }

    /** The message's files, in order. */
    @androidx.annotation.NonNull
    public java.util.List<com.belrozo.videobox.view.mm.MMZoomFile> getAllMMZoomFiles() {
        return files;
    }

    public void addFile(@androidx.annotation.NonNull com.belrozo.videobox.view.mm.MMZoomFile file) {
        files.add(file);
    }

    /** The preview picture of the file at that index, or null. */
    @Nullable
    public String getPicturePreviewPath(int fileIndex) {
        return fileIndex >= 0 && fileIndex < files.size() ? files.get(fileIndex).picturePreviewPath : null;
    }

    /** Whether the chat's meeting chat (PMC) could show this message at all. */
    public boolean couldReallySupport() {
        return true;
    }

    /** 0 when meeting chats show this kind of message; other values say why not. */
    public int getPMCUnsupportMessageType() {
        return 0;
    }

    /** The meeting a scheduled-meeting message (type 60) tells of, or null. */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.ScheduleMeetingInfo getScheduleMeetingInfo() {
        return scheduleMeetingInfo;
    }

    public void setScheduleMeetingInfo(@Nullable com.belrozo.videobox.ptapp.IMProtos.ScheduleMeetingInfo info) {
        scheduleMeetingInfo = info;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    /** The downloaded file of the message's attachment at that index, or null. */
    @Nullable
    public String getLocalFilePath(long fileIndex) {
        return null;
    }

    public void setAsPlayed(boolean played) {
    }
}
