/*
 * Mutes outgoing video for this annotation cloud view when video is being sent or was stopped by
 * moving to the background. It records the mute in VideoStateManager and shows a toast.
 * restoreVideoState unmutes again. Both paths go through IZmMeetingServiceForOld from
 * ServiceLocator, so when that service is absent the mute calls do nothing and the toolbar height
 * is 0. getView supplies the layout this variant inflates.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingServiceForOld;
import us.zoom.proguard.ResourceHelper;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.VideoStateManager;
import us.zoom.videomeetings.R;

public class ZmAnnoCloudView extends ZmCmmAnnoCloudView {
    private static final String TAG = "ZmAnnoCloudView";

    public ZmAnnoCloudView(Context context) {
        super(context);
    }

    public ZmAnnoCloudView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZmAnnoCloudView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Returns 0 for a null context or a missing service, so the toast then gets a zero toolbar
     * height.
     */
    private int getToolbarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        IZmMeetingServiceForOld iZmMeetingServiceForOld = ServiceLocator.getInstance().getService(IZmMeetingServiceForOld.class);
        if (iZmMeetingServiceForOld != null) {
            return iZmMeetingServiceForOld.getToolbarHeight(context);
        }
        return 0;
    }

    private void sinkInMuteVideo(boolean z) {
        IZmMeetingServiceForOld iZmMeetingServiceForOld = ServiceLocator.getInstance().getService(IZmMeetingServiceForOld.class);
        if (iZmMeetingServiceForOld != null) {
            iZmMeetingServiceForOld.sinkInMuteVideo(z);
        }
    }

    @Override
    public void checkVideoState() {
        ZMLog.i(TAG, "checkVideoState");
        // Either condition alone triggers the mute, so video stopped in the background is also
        // sunk in mute.
        if (ZmVideoMultiInstHelper.isSendingVideo() || ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground()) {
            sinkInMuteVideo(true);
            // restoreVideoState only unmutes through the service and leaves this flag unchanged.
            VideoStateManager.getInstance().setSunkInMuteVideo(true);
            // The last argument passes the meeting toolbar height, which is 0 when it cannot be
            // obtained.
            ToastUtils.showToast(ResourceHelper.getString(R.string.zm_msg_share_video_stopped_promt), 1, null, 0, getToolbarHeight(getContext()));
        }
    }

    @Override
    public View getView(Context context) {
        // Inflated with no parent and attachToRoot false, so the caller must add the returned view
        // to a container itself.
        return LayoutInflater.from(context).inflate(R.layout.zm_anno_cloud_view_old, null, false);
    }

    @Override
    public void restoreVideoState() {
        ZMLog.i(TAG, "restoreVideoState");
        // Unmutes unconditionally, whether or not checkVideoState actually muted video earlier.
        sinkInMuteVideo(false);
    }
}
