package com.belrozo.videobox.conference.viewmodel.livedata;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType (not served): the meeting
 * events the screens observe through ZmConfLiveDataCenter, with the constants the UI code names.
 */
public enum ZmConfLiveDataType {
    PIP_REQUEST_PERMISSION,
    UPDATE_UI_STATUS,
    CONF_READY,
    ON_WAITING_LEAVE_GR_CHANGED,
    CONF_SESSION_READY,
    SWITCH_CONF_VIEW_MODE,
    ON_USER_UI_EVENTS,
    MOCK_FODLABLE,
    CONF_ENTER_SILENT_MODE,
    RETURN_TO_CONF_MAIN,
    PT_CUSTOM_EVENT_CALL_ERROR,
    ON_NETWORK_RESTRICTION_MODE_CHANGED,
    ACTIVE_VIDEO_CHANGED,
    IN_SCENE_BEFORE_SWITCH_CAMERA
}
