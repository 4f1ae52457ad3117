package us.zoom.module;

/**
 * Stands in for the meeting SDK's us.zoom.module.ZmModules (not served): the SDK's modules; a
 * MessageEvent names its target by ordinal.
 */
public enum ZmModules {
    MODULE_ZAPP,
    MODULE_ZAPP_INTERNAL
}
