package us.zoom.zapp.module;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.module.SdkZappModule (not served): the Zoom Apps
 * module of the SDK and video app shells.
 */
public class SdkZappModule extends ZappBaseModule {
    public SdkZappModule() {
        super("SdkZappModule");
    }
}
