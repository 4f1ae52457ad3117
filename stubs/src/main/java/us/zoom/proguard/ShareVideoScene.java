package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ShareVideoScene (us.zoom.proguard, not served): the scene that
 * shows a shared screen.
 */
public class ShareVideoScene extends AbsVideoScene {
}
