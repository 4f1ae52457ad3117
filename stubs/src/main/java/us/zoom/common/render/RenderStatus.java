package us.zoom.common.render;

/**
 * Stands in for the meeting SDK's us.zoom.common.render.RenderStatus (not served): the life of a
 * video render view.
 */
public enum RenderStatus {
    Idle,
    Running,
    Stopped,
    Released
}
