/*
 * Exposes the mini-app (zapp) module to the rest of the app through a routed service. createModule
 * initialises ZappManager and builds one module, chosen by mainboard type, then caches it. Later
 * calls reuse that module, and the feature toggle initialises or tears it down. The conference
 * event methods first check that the app is in a conference and that the current zapp is an
 * initialized ConfZapp; only then do they forward the event to it. The Bundle helpers wrap
 * ZappStartArguments under the single key "ZAPP_START_ARGUMENTS". The conference activity is found
 * by its class name in ActivityStack.
 */
package us.zoom.zapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.annotation.ZmRoute;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.ZmModules;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.module.api.zapp.IZmZappService;
import us.zoom.module.data.types.ZappProcessType;
import us.zoom.proguard.ZappStartArguments;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.PtZappLauncher;
import us.zoom.proguard.ZappIconLoader;
import us.zoom.proguard.ActivityStack;
import us.zoom.proguard.ZappRegistry;
import us.zoom.proguard.MeetingState;
import us.zoom.proguard.ZappFeatureGate;
import us.zoom.proguard.ZappInstance;
import us.zoom.proguard.MessageEvent;
import us.zoom.proguard.MeetingFeatureUtil;
import us.zoom.proguard.ZappManager;
import us.zoom.proguard.IconPathListener;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zapp.data.ZappStartPageType;
import us.zoom.zapp.helper.ZappHelper;
import us.zoom.zapp.jni.common.ZmBaseZapp;
import us.zoom.zapp.jni.conf.ConfZapp;
import us.zoom.zapp.module.ZappBaseModule;
import us.zoom.zapp.module.SdkZappModule;
import us.zoom.zapp.module.WebZappModule;
import us.zoom.zapp.viewmodel.ZappExternalViewModel;

import kotlin.Unit;

@ZmRoute(group = "zapp", name = "IZmZappService", path = "/zapp/ZappService")
public class ZmZappServiceImpl implements IZmZappService {

    private static final String TAG = "ZmZappServiceImpl";
    /**
     * Null until createModule runs, so getBaseModule returns null before that and
     * onToggleZappFeature leaves the module alone.
     */
    private ZappBaseModule mZappModule;

    public ZmZappServiceImpl() {
    }

    @Override
    public IModule createModule(ZmMainboardType mainboardType) {
        // Once a module exists, the mainboardType argument is ignored and ZappManager is not
        // initialised again.
        if (mZappModule != null) {
            return mZappModule;
        }

        ZappManager.getInstance().init(mainboardType);

        mZappModule = createMainboard(mainboardType);
        return mZappModule;
    }

    private ZappBaseModule createMainboard(ZmMainboardType mainboardType) {
        ZMLog.d(TAG, "createMainboard mainboardType=" + mainboardType.name());
        // For example, zSdkApp yields SdkZappModule, while any type other than zVideoApp or
        // zSdkApp yields WebZappModule.
        if (mainboardType == ZmMainboardType.zVideoApp || mainboardType == ZmMainboardType.zSdkApp) {
            return new SdkZappModule();
        } else {
            return new WebZappModule();
        }
    }

    @Override
    public IModule getBaseModule() {
        return mZappModule;
    }

    @Override
    public String getMainZappFragmentClass() {
        return ZappHelper.INSTANCE.getMainZappFragmentClass();
    }

    @Override
    public String getModuleName() {
        return "ZmZappServiceImpl";
    }

    @Override
    public void getZappIconPath(@NonNull FragmentActivity activity, @NonNull String appId, @NonNull IconPathListener callback) {
        // With an empty appId the callback is never invoked. The lambda returns Unit.INSTANCE
        // because the loader takes a Kotlin function returning Unit.
        if (!appId.isEmpty()) {
            final ZappIconLoader loader = new ZappIconLoader();
            loader.loadIconPath(activity, appId, (path) -> {
                callback.onResult(path);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public Bundle getZappOpenLauncherArguments(@NonNull ZappProcessType viewType) {
        final Bundle arguments = new Bundle();
        // The launcher page carries no app id or name. Both builders use the same key, so readers
        // of either Bundle look up "ZAPP_START_ARGUMENTS".
        arguments.putParcelable("ZAPP_START_ARGUMENTS", new ZappStartArguments(viewType, ZappStartPageType.LAUNCHER_PAGE, null, null));
        return arguments;
    }

    @Override
    public Bundle getZappOpenSpecificAppArguments(@NonNull ZappProcessType viewType, @NonNull String appId, @Nullable String appName) {
        final Bundle arguments = new Bundle();
        // Unlike the launcher arguments, these carry the app id and open the invited-app page;
        // appName may be null.
        arguments.putParcelable("ZAPP_START_ARGUMENTS", new ZappStartArguments(viewType, ZappStartPageType.INVITED_APP_PAGE, appId, appName));
        return arguments;
    }

    @Override
    public void hideZappInConf(boolean closingMeeting) {
        // Without a meeting service, or when no ZMActivity of the conference activity class is on
        // the stack, nothing is hidden.
        final IZmMeetingService zmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingService.class);
        if (zmMeetingService == null) {
            return;
        }
        final Class<?> confAcitivityClass = zmMeetingService.getConfActivityImplClass();
        final String confActivityName = confAcitivityClass.getName();
        final Activity confActivity = ActivityStack.getInstance().findActivity(confActivityName);
        if (confActivity instanceof ZMActivity) {
            ZappHelper.hideZappInConf((ZMActivity) confActivity, closingMeeting);
        }
    }

    @Override
    public boolean isZappSupportMobile(@NonNull String appId) {
        // An empty appId returns false without querying ZappHelper.
        if (!appId.isEmpty()) {
            return ZappHelper.INSTANCE.isZappSupportMobile(appId);
        } else {
            return false;
        }
    }

    @Override
    public void onBreakoutRoomChange() {
        ZmBaseZapp zapp = ZappHelper.getCurrentZapp();
        if (zapp == null) {
            return;
        }
        // Only a ConfZapp receives the breakout-room join or leave event; other zapp types are
        // skipped.
        if (!(zapp instanceof ConfZapp)) {
            return;
        }
        ((ConfZapp) zapp).triggerJsEventOnJoinLeaveBoMeeting();
    }

    @Override
    public boolean onMeetingViewChange(int viewType) {
        if (!ZappHelper.isInConf()) {
            ZMLog.i(TAG, "call triggerJsEventOnMeetingViewChange not in conf");
            return false;
        }
        ZappInstance instance = ZappHelper.getCurrentZapp();
        if (!(instance instanceof ConfZapp)) {
            ZMLog.i(TAG, "call triggerJsEventOnMeetingViewChange not in conf");
            return false;
        }
        if (!instance.isInitialized()) {
            ZMLog.i(TAG, "triggerJsEventOnMeetingViewChange: zapp is not init");
            return false;
        }
        // viewType is translated before it is sent: 1 becomes 1, 2 becomes 2, 3 becomes 17, 4
        // becomes 14, and 5 becomes 13. Any other value leaves type at 0, and no event is fired.
        int type = 0;
        switch (viewType) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 17;
                break;
            case 4:
                type = 14;
                break;
            case 5:
                type = 13;
                break;
        }
        if (type != 0) {
            ((ConfZapp) instance).triggerJsEventOnMeetingViewChange(type);
        }
        // Returns false on every path, including after the event has been triggered.
        return false;
    }

    @Override
    public <T> void onMessageReceived(@NonNull MessageEvent<T> message) {
        // Only messages addressed to another module are logged; messages for the zapp module pass
        // through with no further action here.
        if (message.getTargetModule() != ZmModules.MODULE_ZAPP.ordinal()) {
            ZMLog.d(TAG, "no zapp module => onMessageReceived msg");
        }
    }

    @Override
    public void onStopShareZapp(@NonNull FragmentActivity activity, FrameLayout viewContainer) {
        // The provider is scoped to the activity, so this gets the activity's existing
        // ZappExternalViewModel if one exists.
        final ZappExternalViewModel viewModel = new ViewModelProvider(activity).get(ZappExternalViewModel.class);
        viewModel.stopShare(viewContainer);
    }

    @Override
    public void onSuspendMeetingReceived(@Nullable Activity activity) {
        ZMLog.i(TAG, "onSuspendMeetingReceived");
        if (activity instanceof ZMActivity) {
            ZappHelper.onSuspendMeetingReceived((ZMActivity) activity);
        }
    }

    @Override
    public void onToggleZappFeature(int reason) {
        // The guards run in order: below Android 9, then an in-meeting E2E meeting, then a
        // webinar. Each returns before the feature gate, so the module is not touched in any of
        // these cases.
        if (!ZmOsUtils.isAtLeastP()) {
            ZMLog.d(TAG, "Zapp is supported only when the os version is at least 9");
            return;
        }

        if (MeetingState.getInstance().isInMeeting() && MeetingFeatureUtil.isE2EMeeting()) {
            ZMLog.d(TAG, "Zapp is not supported in e2e meeting.");
            return;
        }

        if (MeetingState.getInstance().isInMeeting() && MeetingFeatureUtil.isWebinar()) {
            ZMLog.d(TAG, "Zapp is not supported in webinar meeting.");
            return;
        }

        // When the feature is enabled, ZappManager is refreshed before the service and module
        // checks. isShowZappEntry then decides between initialize and unInitialize, and
        // onFeatureEnabled is called in either case.
        if (ZappFeatureGate.isZappEnabled(reason)) {
            ZappManager.getInstance().refresh();
            final IMainService mainService = ServiceLocator.getInstance().getService(IMainService.class);
            ZMLog.d(TAG, "onToggleZappFeature mainService= " + mainService);
            if (mainService == null) {
                return;
            }
            ZMLog.d(TAG, "onToggleZappFeature mZappModule= " + mZappModule);
            if (mZappModule == null) {
                return;
            }

            if (mainService.isShowZappEntry()) {
                mZappModule.initialize();
            } else {
                mZappModule.unInitialize();
            }
            mZappModule.onFeatureEnabled();
        } else {
            if (mZappModule == null) {
                return;
            }
            // When the feature is disabled, the module is told first and uninitialised afterwards.
            mZappModule.onFeatureDisabled();
            mZappModule.unInitialize();
        }
    }

    @Override
    public void onUserStatusChanged(int instType, int userStatusType, long userId, int statusCode, boolean isMyself) {
        // Only userStatusType decides the action: 10 fires the audio handler and 5 fires the video
        // handler. The other arguments and the handlers' results are not used.
        if (userStatusType == 10) {
            triggerJsEventOnMyAudioStateChange();
        } else if (userStatusType == 5) {
            triggerJsEventOnMyVideoStateChange();
        }
    }

    @Override
    public boolean showZappInConf(@NonNull Bundle extras) {
        ZMLog.i(TAG, "showZappInConf");
        final IZmMeetingService zmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingService.class);
        if (zmMeetingService == null) {
            return false;
        }
        final Class<?> confAcitivityClass = zmMeetingService.getConfActivityImplClass();
        final String confActivityName = confAcitivityClass.getName();
        final Activity confActivity = ActivityStack.getInstance().findActivity(confActivityName);
        if (confActivity instanceof ZMActivity) {
            return ZappHelper.showZappInConf((ZMActivity) confActivity, extras);
        }
        return false;
    }

    @Override
    public void startConfZappFromPt(@NonNull String appId) {
        if (ZappHelper.INSTANCE.canStartConfZappFromPt()){
            // The registry cache is cleared only when ZappHelper allows the start, right before
            // the launch.
            ZappRegistry.cache.clear();
            PtZappLauncher.INSTANCE.launch(appId, false);
        }
    }

    @Override
    public boolean triggerJsEventOnMyAudioStateChange() {
        if (!ZappHelper.isInConf()) {
            ZMLog.i(TAG, "call triggerJsEventOnMyAudioStateChange not in conf");
            return false;
        }
        ZappInstance instance = ZappHelper.getCurrentZapp();
        if (!(instance instanceof ConfZapp)) {
            ZMLog.i(TAG, "call triggerJsEventOnMyAudioStateChange not in conf");
            return false;
        }
        if (!instance.isInitialized()) {
            ZMLog.i(TAG, "triggerJsEventOnMyAudioStateChange: zapp is not init");
            return false;
        }
        ((ConfZapp) instance).triggerJsEventOnMyAudioStateChange();
        // Returns false even after the audio event has been triggered. The video counterpart below
        // instead returns ConfZapp's result.
        return false;
    }

    @Override
    public boolean triggerJsEventOnMyVideoStateChange() {
        if (!ZappHelper.isInConf()) {
            ZMLog.i(TAG, "call triggerJsEventOnMyVideoStateChange not in conf");
            return false;
        }
        ZappInstance instance = ZappHelper.getCurrentZapp();
        if (!(instance instanceof ConfZapp)) {
            ZMLog.i(TAG, "call triggerJsEventOnMyVideoStateChange not in conf");
            return false;
        }
        if (!instance.isInitialized()) {
            ZMLog.i(TAG, "triggerJsEventOnMyAudioStateChange: zapp is not init");
            return false;
        }
        // Unlike the audio method, this passes on whatever ConfZapp reports.
        return ((ConfZapp) instance).triggerJsEventOnMyVideoStateChange();
    }
}
