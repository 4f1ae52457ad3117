package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ZmPollingActivity (not served): the
 * meeting's polling screen, which the meeting screen closes when the host changes. Polls are not
 * part of this build, so nothing opens it.
 */
public class ZmPollingActivity extends ZMActivity {
}
