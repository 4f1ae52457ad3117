package com.belrozo.videobox.conference.model.message;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType
 * (not served): the kinds of message the meeting's screens send one another through
 * ConfUIRegistry, with the constants the SDK's UI code names.
 */
public enum ZmConfInnerMsgType {
    ANNOTATE_STATUS_CHANGED,
    IN_SCENE_AFTER_SWITCH_CAMERA,
    IN_SCENE_BEFORE_SWITCH_CAMERA,
    TOOLBAR_VISIBILITY_CHANGED
}
