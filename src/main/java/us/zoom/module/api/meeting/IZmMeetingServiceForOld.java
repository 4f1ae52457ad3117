/*
 * Module service contract that the older meeting UI uses for sharing and scene control. It covers
 * switching or stopping scenes, toolbar and top-bar heights and visibility, remote-control mode
 * with its mouse view and key and character input, the camera flash, and share events keyed by
 * share source and user IDs. Several getters return views typed by the caller through a generic
 * parameter, so the caller's chosen type is not checked by these signatures.
 */
package us.zoom.module.api.meeting;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.IModuleService;

public interface IZmMeetingServiceForOld extends IModuleService {

    void doServiceAction();

    boolean isInShareVideoScene();

    /**
     * The return type is a boxed Boolean, unlike isInShareVideoScene, so by its type it may be
     * null.
     */
    Boolean isInNormalVideoScene();

    int getToolbarHeight(Context context);

    int getConfToolbarHeight(Context context);

    void switchToDefaultScene();

    void switchToDefaultSceneAndBigShareView(Context context);

    void stopShare();

    void stopAllScenes();

    void shareByPathExtension(String pathExtension, boolean isSwitchImageScene);

    boolean isInBigShareMode();

    /**
     * Paired with isInRemoteControlMode, which reads the mode set here.
     */
    void setInRemoteControlMode(boolean isInRemoteControlMode);

    <T extends View> T getRCFloatView(Context context);

    <T extends View> T getRCMouseView(Context context);

    <T extends View> T getCloudDocView(Context context);

    <T extends View> T getPresentRoomLayer(Context context);

    <T extends View> T getShareView(Context context);

    int getToolbarHeightForPDFView(Context context);

    /**
     * The return type is a boxed Long, so by its type it may be null.
     */
    Long getShareUnitRenderInfo();

    boolean isInRemoteControlMode();

    void refreshBtnShareCamera(Context context);

    void checkShareIcon(Context context);

    void checkShareIconAndHide(Context context);

    int getTopBarHeight(Context context);

    /**
     * Takes the conference as a plain Object, so its type is not checked here.
     */
    boolean refreshAudioSharing(Object conf, boolean b);

    String getCurrentCameraId(boolean useCamera);

    void showRCMouse(FragmentActivity activity, boolean isRCMouseEnabled);

    void disableToolbarAutoHide(Context context);

    boolean isToolbarShowing(Context context);

    <T extends View> T getWebCanvasOuterView(Context context);

    <T extends View> T getPanelAudioSharing(Context context);

    <T extends View> T getAudioShareInfo(Context context);

    void onStartEdit();

    void hideToolbarDefaultDelayed(Context context);

    boolean isToolbarShowingForShareView(Context context);

    void switchToolbar(Context context);

    void returnToConf(Context context);

    void startShareWebview(String url);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void showFlashLight(Context context, ImageButton pView, boolean shown, boolean bRearSelected);

  /**
   * Receives the motion event together with a float named dp16_.
   */
  boolean handleMotionEvent(Context context, MotionEvent event, float dp16_);

    /**
     * The button group is named by an int ID, and the ImageView is passed in with it.
     */
    void setToolBtnVisible(
            Context context,
            int btnGroupId,
            boolean visible,
            ImageView imageView);

    void moveRCMouse(FragmentActivity activity);

    /**
     * Character input and key-code input for remote control are separate calls.
     */
    void remoteControlCharInput(String c);

    void remoteControlKeyInput(int c);


    /**
     * Share events name the share source by shareSourceID and the user by a long ID.
     */
    void onShareSourceContentTypeChanged(int shareSourceID, long userId, int content_type);

    void sinkShareUserSendingStatus(int shareSourceID, long sharingUserID);

    void onShareActiveUser(int shareSourceID, long activeSharingUserID);

    void sinkInMuteVideo(boolean isSilence);

    /**
     * Takes the Intent that carries the screen-share data.
     */
    void startShareScreen(Intent data);

    void onBeforeRemoteControlEnabled(boolean b);

    void showShareSheet();

    void showZmShareActionSheet(FragmentActivity activity);

    void dismissShareActionSheet(FragmentActivity activity);

    void onShareEdit(boolean hasContent);

    void onConfShareComponentActivityDestroy();

}
