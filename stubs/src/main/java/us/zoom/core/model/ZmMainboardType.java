package us.zoom.core.model;

/**
 * Stands in for the meeting SDK's us.zoom.core.model.ZmMainboardType (not served): which app
 * shell hosts the SDK modules.
 */
public enum ZmMainboardType {
    zVideoApp,
    zSdkApp
}
