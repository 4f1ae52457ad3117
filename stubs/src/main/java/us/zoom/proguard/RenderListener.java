package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.data.ZmRenderChangeEvent;

/**
 * Stands in for the meeting SDK's RenderListener (us.zoom.proguard, not served): the meeting's
 * events a video view renders for.
 */
public interface RenderListener {
    void onSpotlightStatusChanged();

    void onPinStatusChanged();

    void onRenderModeChanged();

    void onVideoFocusModeWhitelistChanged();

    void onLayoutChanged();

    void onShareStatusChanged();

    void onConfStatusChanged();

    void onRenderEventChanged(@NonNull ZmRenderChangeEvent event);

    void onVideoRefresh();

    void onVideoStarted(@NonNull ActiveVideoInfo videoInfo);

    void onVideoOff();

    void onUsersStarted(@NonNull ConfCmdInfo cmdInfo);

    void onUsersAdded(@NonNull ConfCmdInfo cmdInfo);

    void onUsersRemoved(@NonNull ConfCmdInfo cmdInfo);

    void onUsersStatusUpdated(@NonNull ConfCmdInfo cmdInfo);

    void onUsersUpdated(@NonNull ConfCmdInfo cmdInfo);

    void onVideoUpdated(@NonNull ActiveVideoInfo videoInfo);

    void onVideoStopped(@NonNull ActiveVideoInfo videoInfo);

    void onSwitchCamera(boolean stopVideo);
}
