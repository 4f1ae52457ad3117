/*
 * Concrete cloud annotation view that inflates its own layout and carries out the video hooks
 * through the meeting service found by the ServiceLocator. checkVideoState mutes video only when
 * the multi-instance helper asks for it or video was stopped by moving to the background. It then
 * records the pause in CloudDocStateMgr, which tells the parent's detach handler to call
 * restoreVideoState, which unmutes. Each service call is skipped when the service is not
 * registered.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocStateMgr;
import us.zoom.proguard.MeetingSharePauseHelper;
import us.zoom.proguard.ServiceLocator;
import us.zoom.videomeetings.R;

public class ZmNewAnnoCloudView extends ZmCmmAnnoCloudView {

    private static final String TAG = "ZmNewAnnoCloudView";

    public ZmNewAnnoCloudView(Context context) {
        super(context);
    }

    public ZmNewAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmNewAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private int getToolbarHeight(final ViewModelStoreOwner parent) {
        IZmMeetingService iZmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService != null) {
            // The value reported by the service is not used; this always returns 0.
            iZmMeetingService.getToolbarHeight(parent);
        }
        return 0;
    }


    @Override
    public View getView(Context context) {
        // Inflated with a null root and attachToRoot false, so the view comes back detached and
        // without layout params from any parent.
        return LayoutInflater.from(context)
                .inflate(R.layout.zm_anno_cloud_view_new, null, false);
    }

    /**
     * If no meeting service is registered, the mute request is dropped without notice.
     */
    private void sinkInMuteVideo(final ViewModelStoreOwner parent, boolean bMute) {
        IZmMeetingService iZmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService != null) {
            iZmMeetingService.sinkInMuteVideo(parent, bMute);
        }
    }


    @Override
    public void checkVideoState() {
        ZMLog.i(TAG, "checkVideoState");
        FragmentActivity fragment = ActivityUtils.getFragmentActivity(this);
        // Both conditions are read on each call; if neither holds, nothing is muted and the paused
        // flag stays unchanged.
        if (ZmVideoMultiInstHelper.shouldMuteVideo()
                || ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground()
        ) {

            // The owner comes from the fragment activity hosting this view; the mute is sent
            // before the flag is set.
            sinkInMuteVideo(MeetingSharePauseHelper.getInstance().getOwner(fragment), true);
            // ZmCmmAnnoCloudView.onDetachedFromWindow checks this flag to decide whether
            // restoreVideoState runs.
            CloudDocStateMgr.getInstance().setVideoPausedByCloudDoc(true);

            IZmMeetingService iZmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingService.class);
            if (iZmMeetingService != null) {
                // The share-pause change is sent only while the service is present, for the same
                // owner that was muted.
                iZmMeetingService.setSharePauseStateChange(MeetingSharePauseHelper.getInstance().getOwner(fragment), true);
            }
        }
    }

    @Override
    public void restoreVideoState() {
        ZMLog.i(TAG, "restoreVideoState");
        FragmentActivity fragment = ActivityUtils.getFragmentActivity(this);
        // Unmutes without checking any condition; the parent calls it only when the paused flag
        // was set.
        sinkInMuteVideo(MeetingSharePauseHelper.getInstance().getOwner(fragment), false);
    }
}
