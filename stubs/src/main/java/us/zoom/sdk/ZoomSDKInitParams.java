package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.ZoomSDKInitParams (not served): how to
 * initialize the SDK, by JWT or by app key and secret, against a web domain.
 */
public class ZoomSDKInitParams {
    public String jwtToken;
    public String appKey;
    public String appSecret;
    public String domain;
    public boolean enableLog;
}
