package us.zoom.module.api.pbo;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.pbo.IZmPBOService (not served): the personal
 * breakout-room module as ServiceLocator gives it; no such module is registered in this build.
 */
public interface IZmPBOService {
    void onConfUIReceiveJoinOrLeaveEnd(@NonNull Activity activity);

    void onConfUICreateTimeOut();
}
