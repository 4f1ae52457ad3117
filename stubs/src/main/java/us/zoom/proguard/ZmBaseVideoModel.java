package us.zoom.proguard;

import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

/**
 * Stands in for the meeting SDK's ZmBaseVideoModel (us.zoom.proguard, not served): the video state
 * of the meeting screen; updateVideoState records whether the user's video is on.
 */
public class ZmBaseVideoModel {
    public void updateVideoState(boolean on) {
        ZmVideoMultiInstHelper.setMyVideoStarted(on);
    }
}
