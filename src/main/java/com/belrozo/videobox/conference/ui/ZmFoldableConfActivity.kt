/*
 * Runs the conference screen, picking a phone or tablet layout with a content area (start_layout)
 * and a control area (end_layout) inside a foldable container. initData gets the shared conference
 * view model, registers helpers and wires LiveData observers, and those observers and
 * onConfSessionReady drive updateUIStatus and switchViewTo. These two methods decide which state
 * panel, toolbar and content are visible and store the chosen mode in ZmConfMainUIModel. Fold
 * posture updates, listened for only between onStart and onStop, go to the foldable layout and to
 * ZmConfStateModel. onDestroy releases what initData registered.
 */
package com.belrozo.videobox.conference.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import androidx.core.util.Consumer as AcceptCallback
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ZmPollingActivity
import com.belrozo.videobox.confapp.CmmUser
import com.belrozo.videobox.confapp.feature.gr.ZmMoveGrResultInfo
import com.belrozo.videobox.confapp.feature.newbo.ZmNewBOMoveResultInfo
import com.belrozo.videobox.confapp.gr.CmmGREventSink
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMRequestPermissionWrapper
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache
import com.belrozo.videobox.conference.model.data.ZmConfViewMode
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.view.ZmBaseMainControlLayout
import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout
import com.belrozo.videobox.conference.ui.view.ZmMobileMainControlLayout
import com.belrozo.videobox.conference.ui.view.share.ZmNewShareView
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel
import com.belrozo.videobox.conference.viewmodel.ZmConfMainViewModel
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType
import com.belrozo.videobox.util.NotificationMgr
import java.util.HashMap
import java.util.concurrent.Executor
import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement
import us.zoom.core.helper.ZMLog
import us.zoom.module.api.pbo.IZmPBOService
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.BaseDialogFragment
import us.zoom.proguard.BoContainer
import us.zoom.proguard.ConfCallErrorHandler
import us.zoom.proguard.ConfMainUIProxy
import us.zoom.proguard.ConfStateContainer
import us.zoom.proguard.ConfUIHelper
import us.zoom.proguard.ConfViewModelManager
import us.zoom.proguard.ConnectivityUtil
import us.zoom.proguard.DynamicPanelHelper
import us.zoom.proguard.ICheckCallback
import us.zoom.proguard.IConfUIHost
import us.zoom.proguard.LogUtils
import us.zoom.proguard.MockFoldableHelper
import us.zoom.proguard.NewBOUIHelper
import us.zoom.proguard.PBOUIHelper
import us.zoom.proguard.PaddingInfo
import us.zoom.proguard.PendingActionMgr
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.SessionBrandingHelper
import us.zoom.proguard.StatusBarUtils
import us.zoom.proguard.StringUtil
import us.zoom.proguard.ThreadUtil
import us.zoom.proguard.WebWbUIHelper
import us.zoom.proguard.ZmActiveVideoInfo
import us.zoom.proguard.ZmAudioHelper
import us.zoom.proguard.ZmBaseVideoModel
import us.zoom.proguard.ZmCallConnectingModel
import us.zoom.proguard.ZmConfInstMgr
import us.zoom.proguard.ZmConfIntentModel
import us.zoom.proguard.ZmConfLayoutModel
import us.zoom.proguard.ZmConfMainUIModel
import us.zoom.proguard.ZmConfStateModel
import us.zoom.proguard.ZmConfStatusUtils
import us.zoom.proguard.ZmConfUIUtils
import us.zoom.proguard.ZmConfViewDialog
import us.zoom.proguard.ZmFeatureUtil
import us.zoom.proguard.ZmGDPRHelper
import us.zoom.proguard.ZmGRMgr
import us.zoom.proguard.ZmJoinFlowHelper
import us.zoom.proguard.ZmLeaveConfModel
import us.zoom.proguard.ZmLeaveDialog
import us.zoom.proguard.ZmLiveDataDispatcher
import us.zoom.proguard.ZmOrientationMgr
import us.zoom.proguard.ZmOsUtils
import us.zoom.proguard.ZmRotationUtils
import us.zoom.proguard.ZmShareViewHelper
import us.zoom.proguard.ZmTabletHelper
import us.zoom.proguard.ZmUserUIEvent
import us.zoom.proguard.ZmVideoConfModel
import us.zoom.proguard.ZmWaitingLeaveGRDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.safeweb.core.WebViewPoolInActivity
import us.zoom.uicommon.widget.view.ZmFoldableLayout
import us.zoom.videomeetings.R
import window.tracking.WindowLayoutTracker

/**
 * 根据屏幕类型创建不同类型的容器
 */
open class ZmFoldableConfActivity : ZmBaseConfActivity(), IConfUIHost {

    /**
     * Delay in milliseconds used by resetBottomContainer2Zapp before it touches the control
     * container; it is converted with toLong() at the call site.
     */
    private val POST_DELAY_TIMEOUT = 100
    /**
     * Set once in initData from ConfViewModelManager; stays null when onCreate returns early or
     * the manager returns null, which is why nearly every method checks it and reports a null
     * error instead of proceeding.
     */
    private var mConfMainViewModel: ZmBaseConfViewModel? = null
    /**
     * Root of the inflated layout; BoContainer attaches to it, and state panels and the dynamic
     * rejoin panel are added to or removed from it.
     */
    private var mRootContainer: ConstraintLayout? = null
    /**
     * Control area looked up by R.id.end_layout; it gets toolbar visibility, paddings, key, result
     * and permission events, and the start and stop callbacks.
     */
    private var mMainControlLayout: ZmBaseMainControlLayout? = null
    /**
     * Content area looked up by R.id.start_layout; switchViewTo and showConfViewState toggle its
     * content and visibility, and it gets key, activity-result and permission events before the
     * control area does, except for permissions.
     */
    private var mMainContentLayout: ZmMainContentLayout? = null
    /**
     * Created eagerly so update() can be called from updateUIStatus even if initView found no
     * root; it is attached to mRootContainer only when that view exists.
     */
    private var mBoContainer: BoContainer = BoContainer()
    /**
     * Built lazily by getWebViewPoolInActivity, so there is at most one pool per activity
     * instance.
     */
    private var mWebViewPoolInActivity: WebViewPoolInActivity? = null

    /**
     * Receives each WindowLayoutInfo, real or mocked, so its children can be laid out around the
     * fold.
     */
    private var mFoldableLayout: ZmFoldableLayout? = null
    /**
     * Created at the end of onCreate, so it stays null if onCreate returned early, and the ?.
     * calls in onStart and onStop then do nothing.
     */
    private var mWindowInfoTrackerCallbackAdapter: WindowLayoutTracker? = null
    /**
     * 会议状态容器
     */
    var mConfStateContainer = ConfStateContainer()
    /**
     * Holds every observer registration made in initLiveData; onDestroy calls removeAll on this
     * same instance.
     */
    private var mAddOrRemoveConfLiveDataImpl = ZmLiveDataDispatcher()

    //region - UI交互 -
    private var mConfMainUIProxy = ConfMainUIProxy()
    //endregion


    private var mMainThreadHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Executor handed to the window layout tracker so layout callbacks arrive on the main looper;
     * because it posts through mMainThreadHandler, anything it has queued is also dropped by
     * removeCallbacksAndMessages(null) in onDestroy.
     */
    private var mMainThreadExcutor: Executor = object : Executor {
        override fun execute(command: Runnable) {
            mMainThreadHandler.post(command)
        }
    }

    //region ------ Layout监听回调 -------
    private val mLayoutInfoConsumer = AcceptCallback<WindowLayoutInfo> { newLayoutInfo ->
        if (newLayoutInfo == null) {
            // The Java Consumer can deliver a platform-typed value, so a null layout info is
            // skipped before any UI work.
            return@AcceptCallback
        }
        ZMLog.d(TAG, "accept() called with: windowLayoutInfo = [$newLayoutInfo]")
        // runOnUiThread runs at once when already on the UI thread, which is the case with
        // mMainThreadExcutor, and otherwise posts; this keeps the view updates safe from whatever
        // thread the tracker uses.
        this.runOnUiThread {
            mFoldableLayout?.updateLayoutInfo(newLayoutInfo)
            // Updates the foldable layout first and then tells ZmConfStateModel about the
            // half-open and tabletop posture derived from the same info.
            checkIfInHalfOpen(newLayoutInfo)
        }
    }
    //endregion

    private var zmWaitingLeaveGRDialog: ZmWaitingLeaveGRDialog? = null;

    //region ------ LiveData -------
    private val mGrJoinOrLeaveObserver = object : Observer<ZmMoveGrResultInfo?> {
        // Handles the result of moving between the main meeting and the GR session: on success the
        // view model manager is told the conference switched, and in every non-null case the GR
        // join or leave state is told the UI received the end.
        override fun onChanged(zmMoveGrResultInfo: ZmMoveGrResultInfo?) {
            if (zmMoveGrResultInfo == null) {
                LogUtils.reportNullError("JOIN_OR_LEAVE_BACKSTAGE")
                return
            }
            ZMLog.d(
                TAG, "ON_JOIN_LEAVE_BACKSTAGE_RESULT " +
                        "ZmMoveGrResultInfo =%s", zmMoveGrResultInfo.toString()
            )
            // onConfSwitched is called only for successful moves, but the join or leave state
            // below is closed out even for failures, so a failed move still ends the pending
            // transition.
            if (zmMoveGrResultInfo.isSuccess()) {
                ConfViewModelManager.getInstance().onConfSwitched()
            }
            val joinOrLeaveState = CmmGREventSink.getInstance().getJoinOrLeaveStateInfo()
            joinOrLeaveState.onConfUIReceiveJoinOrLeaveEnd(this@ZmFoldableConfActivity)
        }
    }


    /**
     * Same pattern as the GR observer for breakout moves, but the follow-up depends on
     * featureType: type 2 goes to the state held by NewBOUIHelper, type 4 to the IZmPBOService if
     * one is registered, and any other value only gets the success handling.
     */
    private val mBOJoinOrLeaveObserver = object : Observer<ZmNewBOMoveResultInfo?> {
        override fun onChanged(zmNewBOMoveResultInfo: ZmNewBOMoveResultInfo?) {
            if (zmNewBOMoveResultInfo == null) {
                LogUtils.reportNullError("ON_NEW_BO_JOIN_LEAVE")
                return
            }
            ZMLog.d(
                TAG, "ON_NEW_BO_JOIN_LEAVE " +
                        "ZmNewBOMoveResultInfo =%s", zmNewBOMoveResultInfo.toString()
            )
            if (zmNewBOMoveResultInfo.isSuccess()) {
                // The gallery cache is cleared before onConfSwitched so the switched conference
                // does not reuse cached entries from the previous one.
                ZmGalleryDataCache.getInstance().cleanCache()
                ConfViewModelManager.getInstance().onConfSwitched()
            }
            if (zmNewBOMoveResultInfo.featureType == 2) {
                val joinOrLeaveState = NewBOUIHelper.getJoinOrLeaveState()
                if (joinOrLeaveState == null) {
                    LogUtils.reportNullError("ON_NEW_BO_JOIN_LEAVE joinOrLeaveState is null")
                    // Returning here skips only the end notification; the success handling above
                    // has already run.
                    return
                }
                joinOrLeaveState.onConfUIReceiveJoinOrLeaveEnd(this@ZmFoldableConfActivity)
            } else if (zmNewBOMoveResultInfo.featureType == 4) {
                ServiceLocator.getInstance().getService(
                    IZmPBOService::class.java
                )?.onConfUIReceiveJoinOrLeaveEnd(this@ZmFoldableConfActivity)
            }
        }
    }

    /**
     * Forwards the boolean result of the appearance-info request directly to
     * SessionBrandingHelper, which works on this activity's fragment manager.
     */
    private val sessionBrandingObserver = Observer<Boolean> { show ->
        SessionBrandingHelper.updateSessionBranding(supportFragmentManager, show)
    }

    /**
     * Any value, true or false, finishes the activity started for result with request code 1001,
     * per Activity.finishActivity.
     */
    private val mReturnToConfObserver = Observer<Boolean> {
        finishActivity(1001)
    }

    /**
     * Every change, entering or leaving silent mode, closes sub-activities and resets the
     * meeting-control toolbar; only a true value goes on to enter silent mode.
     */
    private val mSilentModeChangeObserver = Observer<Boolean> { isSilentMode ->
        finishSubActivities()
        if (ZmConfStatusUtils.isMeetingControlEnabled() && mMainControlLayout != null) {
            val meetingControlContainer = mMainControlLayout?.getMeetingControlContainer()
            if (meetingControlContainer != null) {
                meetingControlContainer.getToolbarController().reset()
            }
        }
        if (isSilentMode) {
            ConfUIHelper.onEnterSilentMode(this@ZmFoldableConfActivity)
        }
    }

    /**
     * The error code is passed unchanged to ConfCallErrorHandler together with this activity as
     * the host for any resulting UI.
     */
    private val mConfCallErrorObserver = Observer<Long> { e ->
        if (e == null) {
            LogUtils.reportNullError("mConfCallErrorObserver")
            return@Observer
        }
        ConfCallErrorHandler.handleCallError(this@ZmFoldableConfActivity, e)
    }

    /**
     * Registers a UI helper when a feature is created: type 2 registers NewBOUIHelper only in
     * webinar meetings, type 4 registers PBOUIHelper, and other values do nothing.
     */
    private val mFeatureCreatedObserver = Observer<Int> { featureType ->
        if (featureType == null) {
            LogUtils.reportNullError("mFeatureCreatedObserver")
            return@Observer
        }
        if (featureType == 2) {
            if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isWebinar) {
                NewBOUIHelper.register(this@ZmFoldableConfActivity)
            }
        }
        if (featureType == 4) {
            PBOUIHelper.register(this)
        }
    }

    /**
     * Any non-null value, true or false, registers WebWbUIHelper with this activity.
     */
    private val mMeetingWebWbInitEndObserver = Observer<Boolean> {
        if (null == it) {
            LogUtils.reportNullError("mMeetingWebWbInitEndObserver")
            return@Observer
        }
        WebWbUIHelper.register(this)
    }
    //endregion

    //region ------ 生命周期 -------

    /**
     * 加载默认Layout
     */
    fun getLayout(): Int {
        // Used by onCreate when ConnectivityUtil.isTablet returns false.
        return R.layout.activity_foldable_conf
    }

    /**
     * 加载平板Layout
     */
    fun getLayoutForTablet(): Int {
        // Used by onCreate when ConnectivityUtil.isTablet returns true.
        return R.layout.activity_foldable_conf_tablet
    }

    /**
     * Moves the lifecycle to stopped by hand while the conference UI is rebuilt, then after 3000
     * ms, if it has not been cancelled, times out the GR and PBO transitions and brings the
     * lifecycle back to resumed.
     */
    override fun onBeforeConfUIRecreate() {
        ConfViewModelManager.getInstance().setConfUIRecreating(true)
        val lifecycle = lifecycle
        // Only a LifecycleRegistry can be driven by hand; any other lifecycle type is reported as
        // a ClassCastException and left as it is.
        if (lifecycle is LifecycleRegistry) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        } else {
            LogUtils.reportException(ClassCastException("onBeforeConfUIRecreate lifecycle=$lifecycle"))
        }
        // onDestroy clears every callback on mMainThreadHandler, so this fallback does not fire
        // after the activity is destroyed.
        mMainThreadHandler.postDelayed({
            var joinOrLeaveStateInfo = CmmGREventSink.getInstance().getJoinOrLeaveStateInfo()
            joinOrLeaveStateInfo.onConfUICreateTimeOut()
            // Clearing the switching flag here keeps GR switching from staying set when the
            // rebuilt UI never reported back within the timeout.
            ZmConfInstMgr.getInstance().getGRMgr().setGrSwitchIng(false)
            var iPbo = ServiceLocator.getInstance().getService(IZmPBOService::class.java)
            iPbo?.onConfUICreateTimeOut()
            // ON_RESUME is pushed only while the activity is active, so a screen that went to the
            // background during the 3000 ms is not marked resumed.
            if (isActive()) {
                val lifecycle = lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }
            }
        }, 3000)
    }

    /**
     * Order matters: the hardware-acceleration flag is set before super.onCreate, the layout is
     * inflated before initView, initView runs before initData, and the intent is processed only
     * after the view model exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (window != null) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        super.onCreate(savedInstanceState)
        // When the conference UI may not be shown, everything below is skipped, leaving the views,
        // the view model and the layout tracker null; later lifecycle methods rely on their null
        // checks for this case.
        if (!ConfUIHelper.canShowConfUI(this)) {
            return
        }
        ZMLog.d(TAG, " onCreate begin")
        //默认是手机
        var layoutId: Int
        if (!ConnectivityUtil.isTablet(this)) {
            layoutId = getLayout()
        } else {
            layoutId = getLayoutForTablet()
        }
        setContentView(layoutId)
        initView()
        initData()
        VideoBoxApplication.getNonNullInstance().setConfUIPreloaded(false)
        // A saved state means the activity was recreated, so the launch intent was already handled
        // and is not replayed; onNewIntent covers later intents.
        if (savedInstanceState == null) {
            doIntent(intent)
        }

        // Checks the application context rather than this activity, separately from the layout
        // choice made above.
        if (ConnectivityUtil.isTablet(VideoBoxApplication.getNonNullInstance())) {
            ZmTabletHelper.setEnabled(false)
        }
        updateSystemStatusBar()
        // Only created here; the listener is attached in onStart and removed in onStop, so fold
        // updates arrive only while the activity is started.
        mWindowInfoTrackerCallbackAdapter =
            WindowLayoutTracker(WindowInfoTracker.getOrCreate(this))
        ZMLog.d(TAG, " onCreate end")
    }

    /**
     * The layout is refreshed before the status bar is updated, and the state container is told
     * last, so it sees the new configuration after the layout and paddings were recomputed.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val layoutModel = ConfViewModelManager.getInstance().getConfModel(
            this@ZmFoldableConfActivity,
            ZmConfLayoutModel::class.java.name
        ) as ZmConfLayoutModel?
        layoutModel?.refreshLayout(0)
        updateSystemStatusBar()
        mConfStateContainer.onConfigurationChanged(configuration)
    }

    /**
     * The content area gets the key first, then the control area; the first one returning true
     * consumes it, otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        mMainContentLayout?.run {
            if (this.onKeyDown(keyCode, event)) {
                return true
            }
        }
        mMainControlLayout?.run {
            if (this.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Teardown mirrors initData: pending handler work, the UI proxy, all LiveData registrations,
     * the view-model lifecycle observer and the three helper registrations are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZMLog.d(TAG, " onDestroy begin")
        // Passing null removes every pending runnable and message, including the 3000 ms fallback
        // from onBeforeConfUIRecreate and any layout callbacks queued by mMainThreadExcutor.
        mMainThreadHandler.removeCallbacksAndMessages(null)
        mConfMainUIProxy.detach()
        mAddOrRemoveConfLiveDataImpl.removeAll()
        mConfMainViewModel?.run {
            lifecycle.removeObserver(this)
        }
        NewBOUIHelper.unregister(this)
        PBOUIHelper.unregister(this)
        WebWbUIHelper.unregister(this)
        ZMLog.d(TAG, " onDestroy end")
    }

    override fun onResume() {
        super.onResume()
        ZMLog.d(TAG, " onResume begin")
        // finishSubActivities reads the navigated-to-main-board flag before it is reset below, so
        // a return from the main board is still seen by this one call.
        checkShowWaitingGRDialog()
        finishSubActivities()
        mConfMainViewModel?.run {
            val intentModel = this.getModel(ZmConfIntentModel::class.java.name) as ZmConfIntentModel?
            if (intentModel != null) {
                intentModel.setNavigatedToMainBoard(false)
            } else {
                LogUtils.reportNullError("onResume")
            }
        }
        // The content area is told about resume only after sub-activities were closed and the
        // intent flag was reset.
        mMainContentLayout?.onActivityResume()

        // The flag is consumed once: it is cleared first, and the video state is updated only if
        // the user's video has not already been restarted.
        if (ConfDataHelper.getInstance().isVideoOnBeforePairZR) {
            ConfDataHelper.getInstance().isVideoOnBeforePairZR = false
            if (!ZmVideoMultiInstHelper.isMyVideoStarted()) {
                val videoModel = ConfViewModelManager.getInstance().getConfModel(
                    this@ZmFoldableConfActivity,
                    ZmVideoConfModel::class.java.name
                ) as ZmBaseVideoModel?
                videoModel?.updateVideoState(false)
            }
        }

        ZMLog.d(TAG, " onResume end")
    }

    /**
     * Fold updates are delivered through mMainThreadExcutor and mLayoutInfoConsumer only from here
     * until onStop.
     */
    override fun onStart() {
        super.onStart()
        mWindowInfoTrackerCallbackAdapter?.addListener(this, mMainThreadExcutor, mLayoutInfoConsumer)
        mMainControlLayout?.onActivityStart()
    }

    /**
     * Removing the same consumer instance that onStart added stops fold updates while the screen
     * is not visible.
     */
    override fun onStop() {
        super.onStop()
        mWindowInfoTrackerCallbackAdapter?.removeListener(mLayoutInfoConsumer)
        mMainControlLayout?.onActivityStop()
        mConfStateContainer.onStop()

    }

    /**
     * Reads the parcelable under "confintent" and, only when it is a ZMConfIntentWrapper, lets it
     * act on the ZmConfIntentModel; any other extra or a missing one is ignored silently.
     */
    private fun doIntent(intent: Intent?) {
        ZMLog.d(TAG, "doIntent")
        if (intent == null) {
            return
        }
        val confIntentWrapper: Parcelable? = intent.getParcelableExtra("confintent")
        if (confIntentWrapper is ZMConfIntentWrapper) {
            if (mConfMainViewModel != null) {
                val intentModel =
                    mConfMainViewModel?.getModel(ZmConfIntentModel::class.java.name) as ZmConfIntentModel?
                intentModel?.run {
                    // run is used for its receiver; the wrapper gets the intent model found above.
                    confIntentWrapper.doIntent(intentModel)
                } ?: kotlin.run {
                    LogUtils.reportNullError("doIntent")
                }
            } else {
                LogUtils.reportNullError("doIntent")
            }
        }
    }

//endregion

    //region ------ 监听事件 -------

    /**
     * 如果有 Content 区域则交给 Content 区域处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The content area gets the result first and the control area only if the content area did
        // not handle it; a result neither handles is only logged.
        super.onActivityResult(requestCode, resultCode, data)
        ZMLog.d(
            TAG,
            "onActivityResult " + "requestCode:" + requestCode + "  resultCode:" + resultCode + "  data:" + data
        )

        mMainContentLayout?.run {
            if (this.handleActivityResult(requestCode, resultCode, data)) {
                return
            }
        }
        mMainControlLayout?.run {
            if (this.handleActivityResult(requestCode, resultCode, data)) {
                return
            }
        }
    }

    /**
     * requestPendingPermission runs at once, while the per-permission routing is deferred through
     * the event task manager and applied only when the element it runs with is this activity
     * class.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        requestPendingPermission()
        getNonNullEventTaskManagerOrThrowException().postAction(object : EventAction() {
            override fun run(iuiElement: IUIElement) {
                if (iuiElement is ZmFoldableConfActivity) {
                    iuiElement.handleRequestPermissionResult(
                        requestCode, permissions, grantResults
                    )
                }
            }
        })
    }

    /**
     * 先交给 Control 区域处理，未处理时再交给 Content 区域
     */
    private fun handleRequestPermissionResult(
        requestCode: Int, permissions: Array<String>?, grantResults: IntArray?
    ) {
        // Each permission is paired with the grant result at the same index; the control area gets
        // the first try and the content area gets it only when the control layout is missing or
        // returns false.
        if (permissions == null || grantResults == null) {
            return
        }
        for (i in permissions.indices) {
            if (mMainControlLayout == null || !mMainControlLayout!!.handleRequestPermissionResult(
                    requestCode, permissions[i], grantResults[i]
                )
            ) {
                mMainContentLayout?.handleRequestPermissionResult(
                    requestCode, permissions[i], grantResults[i]
                )
            }
        }
    }

    /**
     * Unlike onCreate, every new intent is passed to doIntent, since a reused activity has no
     * saved state to tell a replay apart.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ZMLog.i(TAG, "onNewIntent, action=%s", intent?.action)
        doIntent(intent)
    }

    /**
     * The view model must exist before anything else here; the return inside kotlin.run leaves
     * initData, so no helper, proxy or LiveData registration happens when it is null.
     */
    private fun initData() {
        mConfMainViewModel = ConfViewModelManager.getInstance().getConfViewModel(this)
        mConfMainViewModel?.run {
            lifecycle.addObserver(this)
        } ?: kotlin.run {
            LogUtils.reportNullError("initData mConfMainViewModel is null")
            return
        }
        NewBOUIHelper.register(this)
        PBOUIHelper.register(this)
        WebWbUIHelper.register(this)
        mConfMainUIProxy.attach(this)
        initLiveData()
        // The runnable waits for ConfUIHelper to report the conference UI as ready; it then
        // refreshes the UI with keepToolbarStatus true, runs any pending action whose index is 0
        // or more, optionally turns off the enter animation and clears the audio preparing flag.
        ConfUIHelper.runWhenConfUIReady(this, Runnable {
            updateUIStatus(true)
            NewBOUIHelper.refresh()
            // A negative pending index means nothing is queued, so executePending is not called.
            if (PendingActionMgr.getInstance().getPendingIndex() >= 0) {
                PendingActionMgr.getInstance().executePending()
            }
            if (ZmConfStatusUtils.shouldSkipEnterAnimation()) {
                overridePendingTransition(0, 0)
            }
            if (!ZmFeatureUtil.isAudioInitSkipped()) {
                ZmAudioHelper.getInstance().getAudioMgr().setAudioPreparing(
                    ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType(),
                    false
                )
            }
        })
    }

    /**
     * Registers two groups of observers: those in liveDataMap through addConfLiveDatas, and single
     * ones taken from the view model's LiveData center through addLiveData, all kept in
     * mAddOrRemoveConfLiveDataImpl so onDestroy can release them together.
     */
    private fun initLiveData() {
        val liveDataMap: HashMap<ZmConfLiveDataType, Observer<*>> = HashMap()

        // Forwards the requested permission and request code to requestPermission with 500 as its
        // third argument.
        liveDataMap[ZmConfLiveDataType.PIP_REQUEST_PERMISSION] = object : Observer<ZMRequestPermissionWrapper?> {
            override fun onChanged(intentWrapper: ZMRequestPermissionWrapper?) {
                if (intentWrapper == null) {
                    LogUtils.reportNullError("mPipPermisstionRequestObserver")
                    return
                }
                ZMLog.d(TAG, "mPipPermisstionRequestObserver", intentWrapper.toString())

                requestPermission(intentWrapper.permission, intentWrapper.requestCode, 500)
            }
        }
        /**
         * 更新UI状态
         */
        liveDataMap[ZmConfLiveDataType.UPDATE_UI_STATUS] = object : Observer<Boolean?> {
            // Ignored until the view model exists, because updateUIStatus needs its
            // ZmConfMainUIModel.
            override fun onChanged(t: Boolean?) {
                if (null == mConfMainViewModel) {
                    return
                }
                if (t == null) {
                    LogUtils.reportNullError("UPDATE_UI_STATUS")
                    return
                }
                updateUIStatus(t)
            }
        }
        /**
         * 会议准备完毕
         */
        liveDataMap[ZmConfLiveDataType.CONF_READY] = object : Observer<Boolean?> {
            // Marks the state model ready and, only for a ZmConfMainViewModel, clears the loading
            // and preparing flags; the return on a missing state model leaves onChanged, so those
            // flags stay as they were.
            override fun onChanged(t: Boolean?) {
                mConfMainViewModel?.run {
                    val stateModel =
                        mConfMainViewModel?.getModel(ZmConfStateModel::class.java.name) as ZmConfStateModel?
                    if (stateModel == null) {
                        LogUtils.reportNullError("CONF_READY")
                        return
                    }
                    stateModel.onConfReady()
                    if ((mConfMainViewModel is ZmConfMainViewModel)) {
                        (mConfMainViewModel as ZmConfMainViewModel).setConfLoading(false)
                        (mConfMainViewModel as ZmConfMainViewModel).setPreparing(false)
                    }
                }
            }
        }

        /**
         * 等待离开 GR 状态发生变化
         */
        liveDataMap[ZmConfLiveDataType.ON_WAITING_LEAVE_GR_CHANGED] = object : Observer<Boolean?> {
            // Re-evaluates the GR wait state; checkShowWaitingGRDialog shows or dismisses the
            // dialog as needed, so the value itself is not used.
            override fun onChanged(t: Boolean?) {
                ZMLog.d(TAG, "onChanged: ON_WAITING_LEAVE_GR_CHANGED")
                checkShowWaitingGRDialog()
            }
        }

        // The boolean value is ignored; every emission runs the full session-ready routine.
        liveDataMap[ZmConfLiveDataType.CONF_SESSION_READY] = object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                onConfSessionReady()
            }
        }

        /**
         * 通知 Activity 根据 mode 切换View
         */
        liveDataMap[ZmConfLiveDataType.SWITCH_CONF_VIEW_MODE] =
            object : Observer<ZmConfViewMode?> {
                // A null mode is ignored without a report, unlike most observers here.
                override fun onChanged(viewMode: ZmConfViewMode?) {
                    if (viewMode != null) {
                        switchViewTo(viewMode)
                    }
                }
            }

        /**
         * UI 事件
         */
        liveDataMap[ZmConfLiveDataType.ON_USER_UI_EVENTS] = object : Observer<ZmUserUIEvent?> {
            // One event can both change the view mode and hide the toolbar; the mode switch
            // happens first, so switchViewTo's toolbar changes can be overridden by the hide
            // below.
            override fun onChanged(t: ZmUserUIEvent?) {
                if (t == null) {
                    LogUtils.reportNullError("ON_USER_UI_EVENTS")
                    return
                }
                val viewMode = t.getViewMode()
                if (viewMode != null) {
                    switchViewTo(viewMode)
                }
                if (t.shouldHideToolbar()) {
                    val mainControlLayout = mMainControlLayout

                    if (mainControlLayout != null) {
                        mainControlLayout.showToolbar(false)
                    } else {
                        LogUtils.reportNullError("ON_USER_UI_EVENTS")
                    }
                }
            }
        }

        // Builds a WindowLayoutInfo from the boolean and feeds it through the same two steps as
        // mLayoutInfoConsumer, but directly on the observer's thread; a null result from the
        // helper is ignored.
        liveDataMap[ZmConfLiveDataType.MOCK_FODLABLE] = object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t == null) {
                    LogUtils.reportNullError("MOCK_FODLABLE")
                    return
                }
                val mock =
                    MockFoldableHelper.createLayoutInfo(VideoBoxApplication.getNonNullInstance(), t)
                        ?: return
                ZMLog.d(TAG, "onChanged: MOCK_FODLABLE windowLayoutInfo: ${mock}")

                this@ZmFoldableConfActivity.mFoldableLayout?.updateLayoutInfo(mock)
                this@ZmFoldableConfActivity.checkIfInHalfOpen(mock)
            }
        };


        // This activity is passed twice, as lifecycle owner and as context, for the map-based
        // registrations.
        mAddOrRemoveConfLiveDataImpl.addConfLiveDatas(
            this,
            this,
            liveDataMap
        )
        // The map observers are registered even without a view model, but the single LiveData
        // observers below need its LiveData center, so they are skipped.
        if (mConfMainViewModel == null) {
            return
        }
        //进入静默状态 状态发生变化
        val silentModeLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getConfLiveData(ZmConfLiveDataType.CONF_ENTER_SILENT_MODE)
        silentModeLiveData?.run {
            // Each single registration stores the LiveData together with the handle returned by
            // addForeverObserver, so the dispatcher can later remove that exact registration.
            mAddOrRemoveConfLiveDataImpl.addLiveData(silentModeLiveData, silentModeLiveData.addForeverObserver(mSilentModeChangeObserver))
        } ?: kotlin.run {
            LogUtils.reportNullError("initLiveData")
        }

        val returnToConfLiveData =
            mConfMainViewModel?.getLiveDataCenter()?.getConfLiveData(
                    ZmConfLiveDataType.RETURN_TO_CONF_MAIN)
        returnToConfLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(returnToConfLiveData,
                returnToConfLiveData.addForeverObserver(mReturnToConfObserver)
            )
        } ?: kotlin.run {
            LogUtils.reportNullError("initLiveData")
        }

        //PT 自定义事件调用出错
        val mPtCustomEventCallError = mConfMainViewModel?.getLiveDataCenter()
            ?.getConfLiveData(ZmConfLiveDataType.PT_CUSTOM_EVENT_CALL_ERROR)
        mPtCustomEventCallError?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(
                mPtCustomEventCallError,
                mPtCustomEventCallError.addForeverObserver(mConfCallErrorObserver))
        } ?: kotlin.run {
            LogUtils.reportNullError("initLiveData")
        }

        //feature 创建了
        val featurelivedata = mConfMainViewModel?.getLiveDataCenter()
            ?.getCmdLiveData(ZmConfUICmdType.ON_FEATURECREATED)
        featurelivedata?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(featurelivedata, featurelivedata.addForeverObserver(mFeatureCreatedObserver))
        } ?: kotlin.run {
            LogUtils.reportNullError("featurelivedata")
        }

        //Gr 接受到离开或者加入结果
        val grJoinOrLeaveLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getCmdLiveData(ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT)
        grJoinOrLeaveLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(grJoinOrLeaveLiveData, grJoinOrLeaveLiveData.addForeverObserver(mGrJoinOrLeaveObserver))
        } ?: kotlin.run {
            LogUtils.reportNullError("initLiveData")
        }

        //BO 加入和离开结果
        val boJoinOrLeaveLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getCmdLiveData(ZmConfUICmdType.ON_NEW_BO_JOIN_LEAVE_RESULT)
        boJoinOrLeaveLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(boJoinOrLeaveLiveData, boJoinOrLeaveLiveData.addForeverObserver(mBOJoinOrLeaveObserver))
        } ?: kotlin.run {
            LogUtils.reportNullError("initLiveData")
        }

        //关闭或打开 sessionBranding  结果回调
        val sessionBrandingLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getCmdLiveData(ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT)
        sessionBrandingLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(sessionBrandingLiveData, sessionBrandingLiveData.addForeverObserver(sessionBrandingObserver))
        } ?: kotlin.run {
            LogUtils.reportNullError("initLiveData")
        }

        val mMeetingWebWbInitEndLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getCmdLiveData(ZmConfUICmdType.ON_MEETING_WEB_INIT_END)

        mMeetingWebWbInitEndLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(
                mMeetingWebWbInitEndLiveData,
                mMeetingWebWbInitEndLiveData.addForeverObserver(mMeetingWebWbInitEndObserver)
            )
        } ?: kotlin.run {
            LogUtils.reportNullError("confCmdLivedata")
        }


        //监听 CMD_HOST_CHANGED 事件，房主切换的时候处理
        val confCmdHostChangedLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getUserCmdLiveData(1)

        // On each host-change event, a non-host interpreter who may not talk, in a meeting whose
        // sign interpretation has started, is kept not allowed to talk, and an open polling screen
        // in front is finished when shouldClosePolling says so.
        confCmdHostChangedLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(confCmdHostChangedLiveData, confCmdHostChangedLiveData.addForeverObserver(object : Observer<ZmActiveVideoInfo?> {
                    override fun onChanged(zmActiveVideoInfo: ZmActiveVideoInfo?) {
                        ZMLog.d(TAG, "onChanged: CMD_HOST_CHANGED")
                        if (zmActiveVideoInfo == null) {
                            LogUtils.reportNullError("mConfCallErrorObserver")
                            return
                        }
                        if (ZmConfStatusUtils.isSignInterpretationEnabled()) {
                            val userList = ZmConfInstMgr.getInstance()
                                .getUserList(
                                    zmActiveVideoInfo.getUserInstId()
                                )
                            val user: CmmUser? = userList.getUserById(zmActiveVideoInfo.getUserId())
                            // All four conditions must hold: the user exists, is neither host nor
                            // co-host, is a sign language interpreter and is currently not allowed
                            // to talk.
                            if (user != null && !user.isHostCoHost
                                && user.isSignLanguageInterpreter
                                && !user.isSignLanguageInterpreterAllowedToTalk
                            ) {
                                val signInterpretationObj = ZmConfInstMgr.getInstance().getConfInst().signInterpretationObj
                                if (ZmConfUIUtils.isSignInterpretationStarted(signInterpretationObj)) {
                                    ZmConfUIUtils.setSignInterpreterAllowedToTalk(false, zmActiveVideoInfo.getUserId())
                                }
                            }
                        }
                        // Only the activity at the front is checked, so a polling screen behind
                        // another activity is left open.
                        val frontActivity: Activity? = ZMActivity.getFrontActivity()
                        if (ZmConfStatusUtils.shouldClosePolling(zmActiveVideoInfo)
                        ) {
                            if (frontActivity is ZmPollingActivity) {
                                frontActivity.finish()
                            }
                        }
                    }
                })
            )
        }

        //监听 CMD_USER_ASSIGNCOHOST 事件，指定联席主持人的时候处理
        val confCmdUserAssignCoHostLiveData = mConfMainViewModel?.getLiveDataCenter()
            ?.getUserCmdLiveData(50)

        // Same handling as the host-change observer above, run for co-host assignment events.
        confCmdUserAssignCoHostLiveData?.run {
            mAddOrRemoveConfLiveDataImpl.addLiveData(confCmdUserAssignCoHostLiveData, confCmdUserAssignCoHostLiveData.addForeverObserver(object : Observer<ZmActiveVideoInfo?> {
                    override fun onChanged(zmActiveVideoInfo: ZmActiveVideoInfo?) {
                        ZMLog.d(TAG, "onChanged: CMD_USER_ASSIGNCOHOST")
                        if (zmActiveVideoInfo == null) {
                            LogUtils.reportNullError("mConfCallErrorObserver")
                            return
                        }
                        if (ZmConfStatusUtils.isSignInterpretationEnabled()) {
                            val userList = ZmConfInstMgr.getInstance()
                                .getUserList(
                                    zmActiveVideoInfo.getUserInstId()
                                )
                            val user: CmmUser? = userList.getUserById(zmActiveVideoInfo.getUserId())
                            if (user != null && !user.isHostCoHost
                                && user.isSignLanguageInterpreter
                                && !user.isSignLanguageInterpreterAllowedToTalk
                            ) {
                                val signInterpretationObj = ZmConfInstMgr.getInstance().getConfInst().signInterpretationObj
                                if (ZmConfUIUtils.isSignInterpretationStarted(signInterpretationObj)) {
                                    ZmConfUIUtils.setSignInterpreterAllowedToTalk(false, zmActiveVideoInfo.getUserId())
                                }
                            }
                        }
                        val frontActivity: Activity? = ZMActivity.getFrontActivity()
                        if (ZmConfStatusUtils.shouldClosePolling(zmActiveVideoInfo)
                        ) {
                            if (frontActivity is ZmPollingActivity) {
                                frontActivity.finish()
                            }
                        }
                    }
                })
            )
        }



        // Initial refresh with keepToolbarStatus false; the ready callback in initData later
        // repeats it with true.
        updateUIStatus(false)
    }


    /**
     * Reads only the first display feature; a half-open FoldingFeature sets the half-open flag,
     * and a separating one whose bounds are wider than tall counts as tabletop, for example bounds
     * 0..1800 wide and 900..900 high give width 1800 and height 0, so HORIZONTAL and tabletop
     * true.
     */
    private fun checkIfInHalfOpen(layoutInfo: WindowLayoutInfo) {
        val displayFeatures = layoutInfo.displayFeatures
        val isEmpty = displayFeatures.isEmpty()
        val feature = if (isEmpty) {
            null
        } else {
            displayFeatures[0]
        }

        // Both flags start false, so an empty feature list or a non-folding feature reports the
        // device as flat and not in tabletop.
        var isInHalfOpen = false
        var isInTableTop = false

        if (!isEmpty && feature is FoldingFeature) {
            isInHalfOpen = feature.state == FoldingFeature.State.HALF_OPENED
            val foldingFeature = feature
            // Orientation is worked out from the bounds rather than from the feature's own value;
            // a non-separating fold never counts as tabletop.
            if (foldingFeature.isSeparating) {
                val bounds = foldingFeature.bounds
                val width: Int = bounds.right - bounds.left
                val height: Int = bounds.bottom - bounds.top
                val orientation = if (width > height) {
                    FoldingFeature.Orientation.HORIZONTAL
                } else {
                    FoldingFeature.Orientation.VERTICAL
                }
                isInTableTop = orientation == FoldingFeature.Orientation.HORIZONTAL
            } else {
                isInTableTop = false
            }
            ZMLog.i("isInTableTopMode", "checkIfInHalfOpen$isInTableTop")
        }
        // The state model is told even when both flags are false, so it also learns when the
        // device leaves a folded posture.
        val stateModel = ConfViewModelManager.getInstance().getConfModel(
            this@ZmFoldableConfActivity,
            ZmConfStateModel::class.java.name
        ) as ZmConfStateModel?
        stateModel?.onFoldStateChanged(isInHalfOpen, isInTableTop)
    }

    //endregion

    //region ------ View -------
    private fun initView() {
        // IDs are looked up by hand instead of through binding, so a layout without one of them
        // leaves that field null, which later code checks.
        mRootContainer = findViewById<ConstraintLayout?>(R.id.rootLayout)
        mMainControlLayout = findViewById<ZmBaseMainControlLayout?>(R.id.end_layout)
        mMainContentLayout = findViewById<ZmMainContentLayout?>(R.id.start_layout)
        mFoldableLayout = findViewById(R.id.fodable_layout)
        if (mRootContainer != null) {
            mBoContainer.attach(mRootContainer!!)
        } else {
            LogUtils.reportNullError("initView")
        }
        // After recreation the fragment manager may still hold the waiting dialog under this tag;
        // keeping a reference to it stops checkShowWaitingGRDialog from showing a second copy.
        val fragmentByTag =
            supportFragmentManager.findFragmentByTag("com.belrozo.videobox.conference.ui.dialog.ZmWaitingLeaveGRDialog")
        if (fragmentByTag is BaseDialogFragment) {
            zmWaitingLeaveGRDialog =
                fragmentByTag as ZmWaitingLeaveGRDialog
        }
    }

    /**
     * Shows or hides the content area, then asks the state container for the given panel inside
     * the root; without a root only the visibility changes.
     */
    private fun showConfViewState(
        isShowInfoView: Boolean,
        confStatePanelLayoutId: Int
    ) {
        ZMLog.d(
            TAG, "showConfViewState isShowContentView=%b, stateLayout=%d",
            isShowInfoView,
            confStatePanelLayoutId
        )
        mMainContentLayout?.visibility = if (isShowInfoView) View.VISIBLE else View.GONE
        if (mRootContainer == null) {
            return
        }
        mConfStateContainer.showStatePanel(
            this,
            mRootContainer!!,
            confStatePanelLayoutId
        )
    }

    /**
     * Same as the two-argument form, but uses showJbhStatePanel and passes the isJBH flag on to
     * it.
     */
    private fun showConfViewState(
        isShowInfoView: Boolean,
        confStatePanelLayoutId: Int,
        isJBH: Boolean
    ) {
        ZMLog.d(
            TAG, "showConfViewState isShowContentView=%b, stateLayout=%d,isJBH=%b",
            isShowInfoView,
            confStatePanelLayoutId,
            isJBH
        )
        mMainContentLayout?.visibility = if (isShowInfoView) View.VISIBLE else View.GONE
        if (mRootContainer == null) {
            return
        }
        mConfStateContainer.showJbhStatePanel(
            this,
            mRootContainer!!,
            confStatePanelLayoutId,
            isJBH
        )
    }

    /**
     * Does nothing unless the Zapp feature is on and the control area is the mobile variant.
     */
    fun hideBottomContainer() {
        if (!ZmFeatureUtil.isZappEnabled()) {
            return
        }
        mMainControlLayout?.run {
            if (this is ZmMobileMainControlLayout) {
                val controlContainer = this.getMeetingControlContainer()
                controlContainer?.hideBottomContainer()
            }
        }
    }

    /**
     * The reset is posted on the control layout with POST_DELAY_TIMEOUT (100 ms) delay; the
     * runnable reads mMainControlLayout again when it runs.
     */
    fun resetBottomContainer2Zapp(isPortrait: Boolean) {
        if (!ZmFeatureUtil.isZappEnabled()) {
            return
        }
        mMainControlLayout?.run {
            if (this is ZmMobileMainControlLayout) {
                postDelayed(object : Runnable {
                    override fun run() {
                        val controlContainer = (mMainControlLayout as ZmMobileMainControlLayout).getMeetingControlContainer()
                        controlContainer?.resetBottomContainer2Zapp(isPortrait)
                    }
                }, POST_DELAY_TIMEOUT.toLong())
            }
        }
    }

    /**
     * Returns the share view's cached drawing only when the content area exists and its share view
     * is a ZmNewShareView; in every other case null.
     */
    fun getShareBitmap(): Bitmap? {
        val viewStub = mMainContentLayout
        if (viewStub != null) {
            val shareObj =
                ZmShareViewHelper.getShareView(viewStub)
            if (shareObj is ZmNewShareView) {
                return (shareObj as ZmNewShareView).cacheDrawingView
            }
        }
        return null
    }

    fun getWebViewPoolInActivity(): WebViewPoolInActivity {
        if (null == mWebViewPoolInActivity)
            mWebViewPoolInActivity = WebViewPoolInActivity(this)
        return mWebViewPoolInActivity!!
    }

    /**
     * Decides the first screen once the session is ready: silent mode wins, then present-room
     * mode, and only otherwise the normal conference view with toolbar hidden and rejoin panel
     * removed.
     */
    private fun onConfSessionReady() {
        ZMLog.i(
            TAG, " isInSilentMode=%b",
            ZmConfStatusUtils.isInSilentMode()
        )
        if (ZmConfStatusUtils.isInSilentMode()) {
            switchViewTo(ZmConfViewMode.SILENT_VIEW)
            return
        }

        // The share state is checked before the present-room test, so silent mode is the one path
        // that skips it.
        ZmShareViewHelper.checkShareState()
        if (ZmConfUIUtils.isPresentRoomMode()) {
            switchViewTo(ZmConfViewMode.PRESENT_ROOM_LAYER)
            return
        }
        if (mMainControlLayout != null) {
            mMainControlLayout?.showToolbar(false)
        } else {
            LogUtils.reportNullError("onConfSessionReady")
        }
        DynamicPanelHelper.removePanel(mRootContainer, R.id.dynamicRejoinPanel)

        val confMainViewModel: ZmBaseConfViewModel =
            mConfMainViewModel
                ?: kotlin.run {
                    LogUtils.reportNullError("ZmFoldableConfActivity onConfSessionReady")
                    return
                }
        // The mode is switched before the UI model's session-ready hook and orientation update, so
        // those see CONF_VIEW already recorded.
        switchViewTo(ZmConfViewMode.CONF_VIEW)
        val uiModel = confMainViewModel.getModel(ZmConfMainUIModel::class.java.name) as ZmConfMainUIModel?
        uiModel?.run {
            uiModel.onSessionReady()
            updateUIOrientationToNative()
        } ?: kotlin.run {
            LogUtils.reportNullError("ZmFoldableConfActivity onConfSessionReady")
        }
    }

    /**
     * Applies the UI model's current status in a fixed order: notification, toolbar, rejoin panel,
     * BO container, view mode, and last the control area's own update, which is told whether to
     * keep the toolbar state.
     */
    private fun updateUIStatus(keepToolbarStatus: Boolean) {
        NotificationMgr.refreshConfNotification()
        val confMainViewModel = mConfMainViewModel

        if (confMainViewModel == null) {
            // The log text contains the flag value after a literal percent sign.
            LogUtils.reportNullError("ZmFoldableConfActivity updateUIStatus keepToolbarStatus=%$keepToolbarStatus")
            return
        }
        val uiModel = confMainViewModel.getModel(ZmConfMainUIModel::class.java.name) as ZmConfMainUIModel?
        if (uiModel == null) {
            LogUtils.reportNullError("updateUIStatus")
            return
        }
        val uiStatus = uiModel.getUIStatus()
        mMainControlLayout?.run {
            if (uiStatus.isShowToolbar()) {
                this.showToolbar(true)
            } else {
                this.showToolbar(false)
            }
        } ?: kotlin.run {
            LogUtils.reportNullError("updateUIStatus")
        }

        // The rejoin panel exists only while the status asks for it; otherwise it is removed, so
        // repeated calls keep at most the one panel under dynamicRejoinPanel.
        if (uiStatus.isShowRejoinPanel()) {
            val rejoinPanel =
                DynamicPanelHelper.addPanel(
                    this@ZmFoldableConfActivity,
                    mRootContainer,
                    R.id.dynamicRejoinPanel,
                    R.layout.zm_dynamic_rejoin_panel
                )
            if (rejoinPanel != null) {
                updateRejoinPanel(rejoinPanel, uiStatus.getRejoinTitle(), uiStatus.getRejoinMessage())
            }
        } else {
            DynamicPanelHelper.removePanel(
                mRootContainer,
                R.id.dynamicRejoinPanel
            )
        }

        // A null BO status leaves the BO container as it was.
        val bo = uiStatus.getBoStatus()
        if (bo != null) {
            mBoContainer.update(bo.getStatus(), bo.getInfo())
        }
        // The view mode from the status is applied before the control area's update, so that
        // update runs after switchViewTo's toolbar and orientation changes.
        switchViewTo(uiStatus.getViewMode())
        mMainControlLayout?.run {
            this.updateUIStatus(this@ZmFoldableConfActivity, uiStatus, keepToolbarStatus)
        }
    }

    /**
     * Fills the rejoin panel's title and message from string resource IDs, then hides the top bar
     * of the preparing panel if that panel and its top bar are present.
     */
    private fun updateRejoinPanel(rejoinPanel: View, title: Int, message: Int) {
        val tvTitle: TextView = rejoinPanel.findViewById<TextView>(R.id.txtRejoinMsgTitle)!!
        val tvMessage: TextView = rejoinPanel.findViewById<TextView>(R.id.txtRejoinMsgMessage)!!
        tvTitle.setText(title)
        tvMessage.setText(message)
        val rootContainder = this.mRootContainer

        if (rootContainder == null) {
            LogUtils.reportNullError("updateRejoinPanel")
            return
        }
        val preparePanel = rootContainder.findViewById<View>(R.id.confStatePreparePanel) ?: return
        val topbar = preparePanel.findViewById<View>(R.id.topbar)
        topbar?.run {
            topbar.visibility = View.INVISIBLE
        }
    }

    /**
     * Central view switch: each mode picks content visibility, toolbar state, state panel and
     * requested orientation, then any mode but CONF_VIEW closes ZmConfViewDialog and the chosen
     * mode is stored in ZmConfMainUIModel.
     */
    private fun switchViewTo(mode: ZmConfViewMode) {
        ZMLog.d(
            TAG, "switchViewTo mode=%s isConnected=%b", mode.name,
            ZmConfInstMgr.getInstance().getConfInst().isConfConnected
        )
        val contentLayout = mMainContentLayout
        val controlLayout = mMainControlLayout

        // Both areas must exist; otherwise nothing changes, including the stored view mode.
        if (contentLayout == null || controlLayout == null) {
            LogUtils.reportNullError("switchViewTo")
            return;
        }

        if (mode == ZmConfViewMode.VERIFYING_MEETING_VIEW) {
            contentLayout.showContent(false)
            showConfViewState(false, R.layout.zm_conf_state_preparing_panel)
        } else if (mode == ZmConfViewMode.WAITING_JOIN_VIEW) {
            val joinFlowChecker = ZmJoinFlowHelper.getChecker()
            // While the join-flow checker needs a check, the branch stops here and the callback
            // calls switchViewTo with the same mode again, so the panel is shown only once
            // needCheck returns false.
            if (joinFlowChecker.needCheck()) {
                joinFlowChecker.check(this, object : ICheckCallback {
                    override fun onChecked() {
                        switchViewTo(ZmConfViewMode.WAITING_JOIN_VIEW)
                    }
                })
                return
            }
            controlLayout.showToolbar(false)
            contentLayout.showContent(false)
            if (ConfUIHelper.isNewJoinFlowEnabled()) {
                showConfViewState(
                    false,
                    if (ConnectivityUtil.isTabletLayout()) R.layout.zm_new_joinflow_jbh_wr_state_panel_tablet else R.layout.zm_new_joinflow_jbh_wr_state_panel,
                    true
                )
            } else {
                showConfViewState(false, R.layout.zm_conf_state_waiting_host_join)
            }
            if (isSensorOrientationEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
        } else if (mode == ZmConfViewMode.CALL_CONNECTING_VIEW) {
            controlLayout.showToolbar(false)
            var showControlPanel = false
            var showStatePanel = true
            //在屏幕高度较小的设备上，鉴于屏幕高度不够，在 call connecting 状态锁定竖屏
            if (ActivityUtils.getDisplayHeightDp(this) < 500.0f && isSensorOrientationEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            val confMainViewModel: ZmBaseConfViewModel? =
                mConfMainViewModel

            confMainViewModel?.run {
                val callConnectingModel = confMainViewModel.getModel(ZmCallConnectingModel::class.java.name) as ZmCallConnectingModel?
                if (callConnectingModel == null) {
                    LogUtils.reportNullError("CALL_CONNECTING_VIEW")
                    // This return leaves switchViewTo, so no state panel is shown, no dialog is
                    // dismissed and the mode is not stored.
                    return
                }
                // The content and state panel flags default to hidden and shown, and keep those
                // defaults when there is no view model.
                showControlPanel = callConnectingModel.isShowContent()
                showStatePanel = callConnectingModel.isShowStatePanel()
            }

            contentLayout.showContent(showControlPanel)
            if (showStatePanel) {
                showConfViewState(
                    showControlPanel,
                    R.layout.zm_conf_state_call_connecting
                )
            }

        } else if (mode == ZmConfViewMode.PRESENT_ROOM_LAYER) {
            showConfViewState(false, R.layout.zm_conf_state_present_room)
        } else if (mode == ZmConfViewMode.SILENT_VIEW) {
            if (isSensorOrientationEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            contentLayout.showContent(false)
            if (ConfUIHelper.isNewJoinFlowEnabled()) {
                showConfViewState(
                    false,
                    if (ConnectivityUtil.isTabletLayout()) R.layout.zm_new_joinflow_jbh_wr_state_panel_tablet
                    else R.layout.zm_new_joinflow_jbh_wr_state_panel, false
                )
            } else {
                showConfViewState(false, R.layout.zm_conf_state_silent_panel)
            }
        } else if (mode == ZmConfViewMode.CONF_VIEW) {
            ZMLog.d(TAG, "switchViewTo mConfView")
            var isShowControlPanel = true;
            // The toolbar is shown while the conference is not yet connected and hidden once it
            // is.
            if (!ZmConfInstMgr.getInstance().getConfInst().isConfConnected) {
                isShowControlPanel = true;
                controlLayout.showToolbar(isShowControlPanel)
            } else {
                isShowControlPanel = false
                controlLayout.showToolbar(isShowControlPanel)
            }

            showConfViewState(true, -1)

            contentLayout.showContent(true);

            if (isSensorOrientationEnabled() && ZmRotationUtils.isAutoRotateEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            // A black window background is set only for CONF_VIEW; other modes leave the
            // background as it is.
            window.decorView.setBackgroundColor(Color.BLACK)

        }

        if (mode != ZmConfViewMode.CONF_VIEW) {
            // The dialog is dismissed only while the activity is active, since the fragment
            // manager is not touched otherwise.
            if (isActive()) {
                ZmConfViewDialog.dismiss(supportFragmentManager)
            }
        }

        mConfMainViewModel?.run {
            val uiModel: ZmConfMainUIModel? =
                this.getModel(ZmConfMainUIModel::class.java.name) as ZmConfMainUIModel?
            uiModel?.run {
                uiModel.setViewMode(mode)
            } ?: kotlin.run {
                LogUtils.reportNullError("switchViewTo")
            }
        } ?: kotlin.run {
            LogUtils.reportNullError("switchViewTo")
        }

    }

    /**
     * 退会
     */
    override fun onClickLeave() {
        // A first press only closes an open leave dialog when dismiss returns true; otherwise the
        // normal forever-leave LiveData is set to true for the leave model to act on.
        mConfMainViewModel?.run {
            if (ZmLeaveDialog.dismiss(supportFragmentManager)) {
                return
            }

            val leaveModel = this.getModel(ZmLeaveConfModel::class.java.name) as ZmLeaveConfModel?
            if (leaveModel == null) {
                LogUtils.reportNullError("onBackPressed")
                return
            }
            val leaveLiveData = leaveModel.getLeaveLiveData(LeaveLiveDataType.FOREVER_LEAVE_WITH_NORMAL)
            if (leaveLiveData == null) {
                LogUtils.reportNullError("onBackPressed")
                return
            }
            leaveLiveData.setValue(true)
        }
    }

    /**
     * 根据状态显示或关闭等待离开 GR 的窗口
     */
    private fun checkShowWaitingGRDialog() {
        // Keeps the dialog in step with ZmGRMgr: shown once while waiting to leave GR and
        // dismissed with its reference cleared when not, so repeated calls neither stack nor
        // re-dismiss it.
        if (ZmGRMgr.getInstance().isWaitingLeaveGR()) {
            if (zmWaitingLeaveGRDialog == null) {
                zmWaitingLeaveGRDialog = ZmWaitingLeaveGRDialog.newInstance()
                zmWaitingLeaveGRDialog!!.show(
                    supportFragmentManager,
                    "com.belrozo.videobox.conference.ui.dialog.ZmWaitingLeaveGRDialog"
                )
            }
        } else {
            zmWaitingLeaveGRDialog?.run {
                dismiss();
                zmWaitingLeaveGRDialog = null
            }
        }
    }

    /**
     * Shows the system bars only in portrait and not full screen; landscape or full screen hides
     * them, and paddings are recomputed in both cases.
     */
    override fun updateSystemStatusBar() {
        var isFullScreen = false

        mConfMainViewModel?.run {
            val stateModel = this.getModel(ZmConfStateModel::class.java.name) as ZmConfStateModel?

            if (stateModel?.isFullScreen() == true) {
                isFullScreen = true
            }
        }

        // setFlags(flags, mask) changes only the masked bit, so passing FLAG_FULLSCREEN.inv() with
        // mask FLAG_FULLSCREEN clears the fullscreen flag and leaves every other window flag
        // unchanged.
        if (!ActivityUtils.isLandscape(applicationContext) && !isFullScreen) {
            //显示系统栏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN.inv(), WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {//隐藏系统栏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setPaddingsForTranslucentStatus()
    }

    /**
     * Builds one padding from dip2px values plus the status bar height and hands it to the UI
     * model, the state container and the control area.
     */
    private fun setPaddingsForTranslucentStatus() {
        if (!ZmOsUtils.isTranslucentStatusSupported()) {
            return
        }
        if (mConfMainViewModel == null) {
            LogUtils.reportNullError("setPaddingsForTranslucentStatus")
            return
        }
        // The status bar height is added only when the bar is translucent; otherwise the top
        // padding is the 5 dp value alone.
        var statusBarHeight: Int = 0
        if (ActivityUtils.isStatusBarTranslucent(this@ZmFoldableConfActivity)) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(this@ZmFoldableConfActivity)
        }
        val left: Int = ActivityUtils.dip2px(this@ZmFoldableConfActivity, 3.0f)
        val top: Int =
            ActivityUtils.dip2px(this@ZmFoldableConfActivity, 5.0f) + statusBarHeight
        val right: Int = left
        val bottom: Int = ActivityUtils.dip2px(this@ZmFoldableConfActivity, 5.0f)
        // Example: if dip2px gives 6 for 3.0f and 10 for 5.0f and the status bar is 48 high, the
        // padding is left 6, top 58, right 6, bottom 10.
        var padding = PaddingInfo(left, top, right, bottom)
        val uiModel =
            mConfMainViewModel!!.getModel(ZmConfMainUIModel::class.java.name) as ZmConfMainUIModel?
        uiModel?.run {
            uiModel.setPaddings(padding)
            mConfStateContainer.updatePaddings(padding)
            if (mMainControlLayout != null) {
                mMainControlLayout!!.setPaddings(padding)
            } else {
                LogUtils.reportNullError("setPaddingsForTranslucentStatus")
            }
        } ?: kotlin.run {
            LogUtils.reportNullError("setPaddingsForTranslucentStatus")
        }

    }

    /**
     * Read on each call from ZmOrientationMgr, so the result follows changes to the manager's
     * state.
     */
    fun isSensorOrientationEnabled(): Boolean {
        return ZmOrientationMgr.getInstance().isSensorOrientationEnabled(this)
    }

    /**
     * Dialog 0 confirms GDPR on positive and on negative opens the terms page, but only when both
     * URLs in args are non-empty; dialog 1 maps positive and negative to confirming GDPR true and
     * false; other IDs and buttons are ignored.
     */
    override fun performDialogAction(dialogId: Int, which: Int, args: Bundle?) {
        if (dialogId == 0) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ZmConfInstMgr.getInstance().getConfInst().confirmGDPR(true)
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                if (args == null) {
                    return
                }
                val termsUrl = args.getString("args_terms_url")
                val privacyUrl = args.getString("args_privacy_url")
                if (StringUtil.isEmptyOrNull(termsUrl) || StringUtil.isEmptyOrNull(privacyUrl)) {
                    return
                }
                ZmGDPRHelper.showTermsPage(this, 1, 3, termsUrl, privacyUrl)
            }
        } else if (dialogId == 1) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ZmConfInstMgr.getInstance().getConfInst().confirmGDPR(true)
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                ZmConfInstMgr.getInstance().getConfInst().confirmGDPR(false)
            }
        }
    }

    /**
     * Marks the conference as leaving when asked, closes the main board if the meeting item
     * requests it, closes sub-activities, and only then finishes this activity.
     */
    override fun finish(terminateIfNotInMeeting: Boolean) {
        if (terminateIfNotInMeeting) {
            ZmConfInstMgr.getInstance().getConfStatusObj().setLeavingConf(true)
        }
        mConfMainViewModel?.run {
            val stateModel = this.getModel(ZmConfStateModel::class.java.name) as ZmConfStateModel?
            stateModel?.run {
                if (stateModel.getMeetingItem().isMbCloseOnLeaveMeeting) {
                    ThreadUtil.closeMainBoard(this@ZmFoldableConfActivity, true)
                }
            }
        }
        finishSubActivities()
        super.finish()
    }

    /**
     * The navigated-to-main-board flag defaults to false when the view model or intent model is
     * missing, and is passed to ConfUIHelper, which does the closing.
     */
    override fun finishSubActivities() {
        var isNavigatedToMainBoard: Boolean = false
        mConfMainViewModel?.run {
            val intentModel = this.getModel(ZmConfIntentModel::class.java.name) as ZmConfIntentModel?
            intentModel?.run {
                isNavigatedToMainBoard = intentModel.isNavigatedToMainBoard()
            } ?: kotlin.run {
                LogUtils.reportNullError("finishSubActivities")
            }
        }
        return ConfUIHelper.finishSubActivities(this, isNavigatedToMainBoard)
    }

    /**
     * Every orientation request, including those from switchViewTo, is ignored while sensor
     * orientation is disabled.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (!isSensorOrientationEnabled()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {
        private const val TAG = "ZmFoldableConfActivity"
    }
    //endregion
}
