/*
 * Module service contract for cloud documents and whiteboard in a meeting. Callers use it to show
 * the dashboard, ask whether sharing or whiteboard presenting is active, stop cloud whiteboard
 * sharing along with its UI, and pass on permission results and the conference view's resume and
 * pause. It can also supply a new presenter fragment and tell whether a given fragment is one.
 */
package us.zoom.module.api.annoter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import us.zoom.proguard.IModuleService;

public interface IZmCloudDocService extends IModuleService {


    void showDashboard(Activity activity, boolean isEncryptMode);


    void addConfUICommandsForOldUI(Context context);

    void initConfUICmdToModel(Object callBack);

    boolean isSharingActive();

    void onShareStatusStatusChanged();

    /**
     * Overload of the no-argument version that also takes the activity and a view-only flag.
     */
    void onShareStatusStatusChanged(FragmentActivity activity, boolean isViewOnly);

    void onAnnoStop(View confUI);

    boolean canStopCloudDocument();

    void showExpandBtn(ImageView imageView, boolean showOrNot);

    void updatePageIdList(long[] pageIdList);

    void stopCloudWhiteboardAndUI(boolean bAnonymous);

    boolean isCloudWhiteboardSupported();

    boolean isSharingCloudWhiteboard();

    boolean isPresentingWhiteboard();

    void onShareWhiteboardPermissionChanged(FragmentActivity activity, boolean isLockShare);

    void showWBToShareNoHostDialog(FragmentActivity activity, boolean isShowAsAttendee);

    /**
     * Takes a raw HashMap, so its key and value types are not fixed by this signature.
     */
    void loadConfModule(Object callBack, HashMap hashMap);

    void addToCache(String pdfPath, Bitmap bitmap);

    void checkShareDoc();

    Fragment getNewZmCloudDocPresenterFragment();

    boolean isZmCloudDocPresenterFragment(Fragment presenterFragment);

    /**
     * Takes one permission and its grant result, not the arrays a permission callback provides.
     */
    void handleRequestPermissionResult(int requestCode, String permission, int grantResult, FragmentActivity activity);

    void onRequestPermission();

    void setIsVideoOnBeforeShare(boolean isVideoOnBeforeShare);

    /**
     * Called together with onPause, and both receive the conference view.
     */
    void onResume(View confUI);

    void onPause(View confUI);

    boolean isLockShare();

    void onActiveSourceChanged();
}
