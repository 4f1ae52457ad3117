package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomGroup (not served): a group
 * chat or channel ("room").
 */
public class ZoomGroup {
    @Nullable
    private String groupName;
    private boolean room;
    @Nullable
    private String groupDesc;
    @Nullable
    private String classificationId;
    private final java.util.List<ZoomBuddy> members = new java.util.ArrayList<>();
    private boolean meetingChat;
    private boolean recurringMeeting;
    private boolean publicRoom;

    @Nullable
    private String groupId;

    public ZoomGroup(@Nullable String groupName, boolean room) {
        this.groupName = groupName;
        this.room = room;
    }

    public ZoomGroup(@Nullable String groupId, @Nullable String groupName, boolean room) {
        this(groupName, room);
        this.groupId = groupId;
    }

    @Nullable
    public String getGroupID() {
        return groupId;
    }

    /** Whether this is the chat of a recurring or persistent meeting (a meeting chat). */
    public boolean isPersistentMeetingGroup() {
        return meetingChat;
    }

    public boolean isPMCRecurringMeeting() {
        return meetingChat && recurringMeeting;
    }

    public void setMeetingChat(boolean meetingChat, boolean recurring) {
        this.meetingChat = meetingChat;
        this.recurringMeeting = recurring;
    }

    /** Whether anyone of the organisation may find and join the channel. */
    public boolean isPublicRoom() {
        return room && publicRoom;
    }

    public void setPublicRoom(boolean publicRoom) {
        this.publicRoom = publicRoom;
    }

    public void addMember(@androidx.annotation.NonNull ZoomBuddy buddy) {
        members.add(buddy);
    }

    /** Whether the group chat has a name of its own (else it is titled by its members). */
    public boolean hasChatTopic() {
        return groupName != null && !groupName.isEmpty();
    }

    @Nullable
    public String getGroupDisplayName(@Nullable android.content.Context context) {
        return groupName;
    }

    /** The members' names, up to max of them, comma separated (the title of a group chat with no name). */
    @Nullable
    public String getChatTopicDisplayNameListHelper(boolean includeSelf, int max) {
        StringBuilder names = new StringBuilder();
        int count = 0;
        for (ZoomBuddy member : members) {
            if (count == max) {
                break;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(member.getScreenName());
            count++;
        }
        return names.toString();
    }

    @Nullable
    public String getGroupDesc() {
        return groupDesc;
    }

    @Nullable
    public String getGroupClassificationID() {
        return classificationId;
    }

    /** The group's properties: name, description, classification, and whether it is a group chat (MUC) rather than a channel. */
    @androidx.annotation.NonNull
    public IMProtos.GroupProperty getGroupProperty() {
        return new IMProtos.GroupProperty(groupName, groupDesc, classificationId, !room);
    }

    /** Applies changed properties (a group chat that stops being a MUC becomes a channel). */
    public void setGroupProperty(@androidx.annotation.NonNull IMProtos.GroupProperty property) {
        groupName = property.getName();
        groupDesc = property.getDesc();
        classificationId = property.getClassificationID();
        room = !property.getIsMuc();
    }

    public boolean isRoom() {
        return room;
    }

    @Nullable
    public String getGroupName() {
        return groupName;
    }

    /** Up to max member names for a title (the caller's own name included or not); null when unknown. */
    @Nullable
    public IMProtos.MucNameList getChatTopicDisplayNameList(boolean includeSelf, int max) {
        return null;
    }
}
