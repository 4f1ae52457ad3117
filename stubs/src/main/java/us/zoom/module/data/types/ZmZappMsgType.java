package us.zoom.module.data.types;

/**
 * Stands in for the meeting SDK's us.zoom.module.data.types.ZmZappMsgType (not served): the kinds
 * of message sent to the apps (Zapp) module, by ordinal.
 */
public enum ZmZappMsgType {
    OPEN_MINIMIZE_LOBBY_CONTEXT
}
