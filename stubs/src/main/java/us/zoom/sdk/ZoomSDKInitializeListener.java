package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.ZoomSDKInitializeListener (not served): the
 * result of ZoomSDK.initialize (errorCode 0 = success), and notice that the JWT expired.
 */
public interface ZoomSDKInitializeListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
