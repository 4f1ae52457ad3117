package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.GroupAction (not served): a change
 * made to a group chat: which group, and who made it.
 */
public class GroupAction {
    @Nullable
    private final String groupId;
    @Nullable
    private final String actionOwnerId;

    private int actionType;

    public GroupAction(@Nullable String groupId, @Nullable String actionOwnerId) {
        this.groupId = groupId;
        this.actionOwnerId = actionOwnerId;
    }

    public GroupAction(int actionType, @Nullable String groupId, @Nullable String actionOwnerId) {
        this(groupId, actionOwnerId);
        this.actionType = actionType;
    }

    /** What was done: 4 the user left or was removed from the group; other values other changes. */
    public int getActionType() {
        return actionType;
    }

    @Nullable
    public String getGroupId() {
        return groupId;
    }

    @Nullable
    public String getActionOwnerId() {
        return actionOwnerId;
    }
}
