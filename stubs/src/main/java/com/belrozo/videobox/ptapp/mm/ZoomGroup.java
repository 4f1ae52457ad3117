package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomGroup (not served): a group
 * chat or channel ("room").
 */
public class ZoomGroup {
    @Nullable
    private final String groupName;
    private final boolean room;

    public ZoomGroup(@Nullable String groupName, boolean room) {
        this.groupName = groupName;
        this.room = room;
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
