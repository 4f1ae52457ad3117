package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.module.api.meeting.IZmMeetingServiceForOld;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting module's service for the older meeting UI (IZmMeetingServiceForOld,
 * not served), which ServiceLocator holds from the start: it finds the meeting screen's views (the
 * cloud document panel) and toolbar heights for a context, and mutes this user's video while a
 * document is shown. The stand-in meeting screens have no remote control, share scenes, camera or
 * audio-share views: those members find nothing and do nothing.
 */
public class ZmMeetingServiceForOldImpl implements IZmMeetingServiceForOld {
    private boolean remoteControlMode;

    @Nullable
    private static ConfActivity confActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof ConfActivity ? (ConfActivity) context : null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(@Nullable Context context, int id) {
        ConfActivity activity = confActivity(context);
        return activity == null ? null : (T) activity.findViewById(id);
    }

    @Override
    public String getModuleName() {
        return "meeting";
    }

    @Override
    public <T extends View> T getCloudDocView(Context context) {
        return find(context, R.id.panelCloudDocument);
    }

    @Override
    public int getToolbarHeight(Context context) {
        ConfActivity activity = confActivity(context);
        return activity == null ? 0 : activity.getToolbarVisibleHeight();
    }

    @Override
    public int getConfToolbarHeight(Context context) {
        return getToolbarHeight(context);
    }

    @Override
    public int getToolbarHeightForPDFView(Context context) {
        return getToolbarHeight(context);
    }

    @Override
    public int getTopBarHeight(Context context) {
        ConfActivity activity = confActivity(context);
        return activity == null ? 0 : activity.getTopBarVisibleHeight();
    }

    @Override
    public boolean isToolbarShowing(Context context) {
        return getToolbarHeight(context) > 0;
    }

    @Override
    public boolean isToolbarShowingForShareView(Context context) {
        return isToolbarShowing(context);
    }

    @Override
    public void sinkInMuteVideo(boolean isSilence) {
        ZmVideoMultiInstHelper.setVideoMuted(isSilence);
    }

    @Override
    public boolean isInShareVideoScene() {
        return ZmShareInfoUtil.isShareActive();
    }

    @Override
    public Boolean isInNormalVideoScene() {
        return !isInShareVideoScene();
    }

    @Override
    public void setInRemoteControlMode(boolean isInRemoteControlMode) {
        remoteControlMode = isInRemoteControlMode;
    }

    @Override
    public boolean isInRemoteControlMode() {
        return remoteControlMode;
    }

    @Override
    public void setToolBtnVisible(Context context, int btnGroupId, boolean visible, ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ---- what the stand-in meeting screens do not have

    @Override
    public void doServiceAction() {
    }

    @Override
    public void switchToDefaultScene() {
    }

    @Override
    public void switchToDefaultSceneAndBigShareView(Context context) {
    }

    @Override
    public void stopShare() {
    }

    @Override
    public void stopAllScenes() {
    }

    @Override
    public void shareByPathExtension(String pathExtension, boolean isSwitchImageScene) {
    }

    @Override
    public boolean isInBigShareMode() {
        return false;
    }

    @Override
    public <T extends View> T getRCFloatView(Context context) {
        return null;
    }

    @Override
    public <T extends View> T getRCMouseView(Context context) {
        return null;
    }

    @Override
    public <T extends View> T getPresentRoomLayer(Context context) {
        return null;
    }

    @Override
    public <T extends View> T getShareView(Context context) {
        return null;
    }

    @Override
    public <T extends View> T getWebCanvasOuterView(Context context) {
        return null;
    }

    @Override
    public <T extends View> T getPanelAudioSharing(Context context) {
        return null;
    }

    @Override
    public <T extends View> T getAudioShareInfo(Context context) {
        return null;
    }

    @Override
    public Long getShareUnitRenderInfo() {
        return null;
    }

    @Override
    public void refreshBtnShareCamera(Context context) {
    }

    @Override
    public void checkShareIcon(Context context) {
    }

    @Override
    public void checkShareIconAndHide(Context context) {
    }

    @Override
    public boolean refreshAudioSharing(Object conf, boolean b) {
        return false;
    }

    @Override
    public String getCurrentCameraId(boolean useCamera) {
        return null;
    }

    @Override
    public void showRCMouse(FragmentActivity activity, boolean isRCMouseEnabled) {
    }

    @Override
    public void disableToolbarAutoHide(Context context) {
    }

    @Override
    public void onStartEdit() {
    }

    @Override
    public void hideToolbarDefaultDelayed(Context context) {
    }

    @Override
    public void switchToolbar(Context context) {
    }

    @Override
    public void returnToConf(Context context) {
    }

    @Override
    public void startShareWebview(String url) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showFlashLight(Context context, ImageButton pView, boolean shown, boolean bRearSelected) {
    }

    @Override
    public boolean handleMotionEvent(Context context, MotionEvent event, float dp16_) {
        return false;
    }

    @Override
    public void moveRCMouse(FragmentActivity activity) {
    }

    @Override
    public void remoteControlCharInput(String c) {
    }

    @Override
    public void remoteControlKeyInput(int c) {
    }

    @Override
    public void onShareSourceContentTypeChanged(int shareSourceID, long userId, int content_type) {
    }

    @Override
    public void sinkShareUserSendingStatus(int shareSourceID, long sharingUserID) {
    }

    @Override
    public void onShareActiveUser(int shareSourceID, long activeSharingUserID) {
    }

    @Override
    public void startShareScreen(Intent data) {
    }

    @Override
    public void onBeforeRemoteControlEnabled(boolean b) {
    }

    @Override
    public void showShareSheet() {
    }

    @Override
    public void showZmShareActionSheet(FragmentActivity activity) {
    }

    @Override
    public void dismissShareActionSheet(FragmentActivity activity) {
    }

    @Override
    public void onShareEdit(boolean hasContent) {
    }

    @Override
    public void onConfShareComponentActivityDestroy() {
    }
}
