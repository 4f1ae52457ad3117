package us.zoom.module.data.types;

/**
 * Stands in for the meeting SDK's us.zoom.module.data.types.ZappProcessType (not served): where a
 * Zoom App is shown, outside or inside a meeting.
 */
public enum ZappProcessType {
    PROCESS_PT,
    PROCESS_CONF
}
