package com.belrozo.videobox.conference.model.data;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.model.data.ZmConfViewMode (not
 * served): what the meeting screen shows, from checking the meeting to the meeting itself.
 */
public enum ZmConfViewMode {
    VERIFYING_MEETING_VIEW,
    WAITING_JOIN_VIEW,
    CALL_CONNECTING_VIEW,
    PRESENT_ROOM_LAYER,
    SILENT_VIEW,
    CONF_VIEW
}
