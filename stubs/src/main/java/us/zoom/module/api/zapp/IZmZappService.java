package us.zoom.module.api.zapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.data.types.ZappProcessType;
import us.zoom.proguard.IModuleService;
import us.zoom.proguard.IconPathListener;

/**
 * Stands in for the meeting SDK's us.zoom.module.api.zapp.IZmZappService (not served): the Zoom
 * Apps service, found through ServiceLocator.
 */
public interface IZmZappService extends IModuleService {
    IModule createModule(ZmMainboardType mainboardType);

    @Nullable
    IModule getBaseModule();

    String getMainZappFragmentClass();

    void getZappIconPath(@NonNull FragmentActivity activity, @NonNull String appId, @NonNull IconPathListener callback);

    Bundle getZappOpenLauncherArguments(@NonNull ZappProcessType viewType);

    Bundle getZappOpenSpecificAppArguments(@NonNull ZappProcessType viewType, @NonNull String appId, @Nullable String appName);

    void hideZappInConf(boolean closingMeeting);

    boolean isZappSupportMobile(@NonNull String appId);

    void onBreakoutRoomChange();

    boolean onMeetingViewChange(int viewType);

    void onStopShareZapp(@NonNull FragmentActivity activity, FrameLayout viewContainer);

    void onSuspendMeetingReceived(@Nullable Activity activity);

    void onToggleZappFeature(int reason);

    void onUserStatusChanged(int instType, int userStatusType, long userId, int statusCode, boolean isMyself);

    boolean showZappInConf(@NonNull Bundle extras);

    void startConfZappFromPt(@NonNull String appId);

    boolean triggerJsEventOnMyAudioStateChange();

    boolean triggerJsEventOnMyVideoStateChange();
}
