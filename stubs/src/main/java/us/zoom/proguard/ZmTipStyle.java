package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmTipStyle (us.zoom.proguard, not served): how a tip looks.
 */
public enum ZmTipStyle {
    MULTI_SHARE
}
