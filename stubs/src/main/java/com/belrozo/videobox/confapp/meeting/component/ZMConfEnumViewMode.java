package com.belrozo.videobox.confapp.meeting.component;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.component.ZMConfEnumViewMode
 * (not served): the views of the meeting screen that its components follow.
 */
public enum ZMConfEnumViewMode {
    PRELOAD_VIEW,
    CONF_VIEW,
    SILENT_VIEW
}
