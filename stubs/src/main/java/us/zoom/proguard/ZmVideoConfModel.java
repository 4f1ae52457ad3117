package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmVideoConfModel (us.zoom.proguard, not served): the meeting
 * screen's video model.
 */
public class ZmVideoConfModel extends ZmBaseVideoModel {
}
