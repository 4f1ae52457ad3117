package com.belrozo.videobox.confapp.meeting.confhelper;

import androidx.annotation.NonNull;

import us.zoom.proguard.ConfinstManager;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper
 * (not served): the settings of the meeting instances: whether the default one is a webinar, and
 * whether the current scene is a view-only meeting.
 */
public final class ZmConfMultiInstHelper {
    private static final ZmConfMultiInstHelper INSTANCE = new ZmConfMultiInstHelper();
    private final DefaultSetting defaultSetting = new DefaultSetting();
    private final SceneSetting sceneSetting = new SceneSetting();

    private ZmConfMultiInstHelper() {
    }

    @NonNull
    public static ZmConfMultiInstHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public DefaultSetting getDefaultSetting() {
        return defaultSetting;
    }

    @NonNull
    public SceneSetting getSceneSetting() {
        return sceneSetting;
    }

    public static final class DefaultSetting {
        public boolean isWebinar() {
            com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext context =
                    ConfinstManager.getInstance().getConfContext();
            return context != null && context.isWebinar();
        }
    }

    public static final class SceneSetting {
        private boolean viewOnlyMeeting;

        public boolean isViewOnlyMeeting() {
            return viewOnlyMeeting;
        }

        public void setViewOnlyMeeting(boolean viewOnly) {
            viewOnlyMeeting = viewOnly;
        }
    }
}
