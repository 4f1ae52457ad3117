package us.zoom.zapp.module;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.module.WebZappModule (not served): the Zoom Apps
 * module of the other app shells, which show apps in a web view.
 */
public class WebZappModule extends ZappBaseModule {
    public WebZappModule() {
        super("WebZappModule");
    }
}
