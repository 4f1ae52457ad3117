// Stand-in for com.brightcove.player.event.EventType of the Brightcove Player SDK (not served): the
// event names used by the player views.
package com.brightcove.player.event;

/**
 * Holds only a subset of the SDK's event names; the SDK's EventType defines many more, such as
 * buffering, ad and caption events.
 */
public final class EventType {
    public static final String PLAY = "play";
    public static final String DID_PLAY = "didPlay";
    public static final String PAUSE = "pause";
    public static final String DID_PAUSE = "didPause";
    public static final String SEEK_TO = "seekTo";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String PROGRESS = "progress";
    public static final String COMPLETED = "completed";
    public static final String STOP = "stop";
    public static final String ERROR = "error";
    public static final String CUE_POINT = "cuePoint";
    public static final String CONFIGURATION_CHANGED = "configurationChanged";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String DID_ENTER_FULL_SCREEN = "didEnterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String DID_EXIT_FULL_SCREEN = "didExitFullScreen";
    public static final String SHOW_SEEK_CONTROLS = "showSeekControls";
    public static final String HIDE_SEEK_CONTROLS = "hideSeekControls";
    public static final String SET_VIDEO = "setVideo";
    public static final String DID_SET_VIDEO = "didSetVideo";

    private EventType() {
    }
}
