/*
 * Screen for choosing video effects, with a live camera preview in binding.d. onCreate finishes at
 * once when MeetingState reports the feature as unavailable. Otherwise it gets
 * ZmVideoEffectsViewModel from the service's dependency container, initializes it with the current
 * camera permission, builds the views and observes effects and preview LiveData that drive the UI.
 * The preview starts on each resume once camera permission is held, stops on pause and is released
 * on close or destroy. Render status changes and setting clicks push binding.d's renderInfo back
 * into the view model.
 */
package us.zoom.feature.videoeffects.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.common.render.RenderStatus
import us.zoom.common.render.views.ZmAbsRenderView
import us.zoom.core.helper.ZMLog
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.ActivityUtils
import us.zoom.proguard.EffectsState
import us.zoom.proguard.LogMessageUtil
import us.zoom.proguard.MeetingState
import us.zoom.proguard.PreviewState
import us.zoom.proguard.RenderInfoFactory
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.ZmVideoEffectsActivityBinding
import us.zoom.proguard.ZmVideoEffectsViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class ZmVideoEffectsActivity : ZMActivity() {

    companion object {
        private const val TAG = "ZmVideoEffectsActivity"
        /**
         * Preview corner radius in dp, converted to pixels in initViews.
         */
        private const val CORNER_RADIUS_DP = 10f

        /**
         * Launch failures are logged rather than thrown, so callers never see an exception from
         * here.
         */
        fun show(context: Context) {
            try {
                val intent = Intent(context, ZmVideoEffectsActivity::class.java)
                ActivityLauncher.start(context, intent)
            } catch (e: Exception) {
                ZMLog.e(TAG, LogMessageUtil.format("show: ", e))
            }
        }
    }

    private lateinit var binding: ZmVideoEffectsActivityBinding
    private lateinit var viewModel: ZmVideoEffectsViewModel

    /**
     * Makes sure the system permission prompt is shown at most once per activity instance; later
     * resumes without permission show a dialog instead. Being a plain field, it starts false again
     * in a recreated activity.
     */
    private var cameraPermissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZMLog.d(TAG, "onCreate() called", *emptyArray())
        disableFinishActivityByGesture(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        // Returning here leaves binding and viewModel unset, which is why onDestroy checks binding
        // before releasing.
        if (!MeetingState.getInstance().isFeatureAvailable()) {
            finish()
            return
        }
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        val diContainer = ZmVideoEffectsServiceImpl.instance.videoEffectsDiContainer
        // The provider is scoped to this activity, so the same view model survives rotation, which
        // SCREEN_ORIENTATION_SENSOR allows.
        viewModel = ViewModelProvider(this, diContainer.viewModelFactory)[ZmVideoEffectsViewModel::class.java]
        // Permission is read before the views exist; a later grant reaches the view model through
        // setCameraPermission.
        viewModel.initialize(hasCameraPermission())

        // Views must exist before observing, because the observers write into binding straight
        // away.
        initViews()
        observeViewModel()
    }

    override fun finish() {
        super.finish()
        // The transition has to be set right after super.finish for the shrink animation to apply
        // to closing.
        overridePendingTransition(R.anim.zm_shrink_in, R.anim.zm_shrink_out)
    }

    override fun onPause() {
        super.onPause()
        // Stopped on every pause; onResume starts it again if permission is still held.
        binding.d.stopRunning()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permissions and results are matched by index, and getOrNull keeps a results array
        // shorter than permissions from throwing; a denial leaves the view model unchanged.
        for (index in permissions.indices) {
            if (Manifest.permission.CAMERA == permissions[index]) {
                val result = grantResults.getOrNull(index)
                // 2000 must match the request code passed in startPreviewIfPermitted.
                if (result == PackageManager.PERMISSION_GRANTED && requestCode == 2000) {
                    viewModel.setCameraPermission(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the permission prompt also resumes the activity, so a freshly granted
        // camera starts its preview here.
        startPreviewIfPermitted()
    }

    override fun onDestroy() {
        // The views are not set up when onCreate finished early
        if (::binding.isInitialized) {
            releasePreview()
        }
        super.onDestroy()
    }

    private fun observeViewModel() {
        // Both observers follow the activity lifecycle; null states are ignored by the apply
        // methods.
        viewModel.effectsState.observe(this) { state ->
            applyEffectsState(state)
        }
        viewModel.previewState.observe(this) { state ->
            applyPreviewState(state)
        }
    }

    private fun applyPreviewState(state: PreviewState?) {
        if (state == null) {
            return
        }
        binding.b.visibility = if (state.isImageVisible) View.VISIBLE else View.GONE
        binding.c.visibility = if (state.isSwitchable) View.VISIBLE else View.GONE
        // The camera label from labelRes is formatted into the switch control's accessibility
        // text.
        binding.c.contentDescription = getString(
            R.string.zm_addr_book_item_content_desc_109011,
            getString(state.labelRes)
        )
    }

    private fun applyEffectsState(state: EffectsState?) {
        if (state == null) {
            return
        }
        binding.e.bind(this, state)
    }

    private fun closeActivity() {
        ZMLog.d(TAG, "onClickClose() called", *emptyArray<Any>())
        // The preview is released before finishing; onDestroy then runs releasePreview again on
        // teardown.
        releasePreview()
        finish()
    }

    private fun switchCamera() {
        ZMLog.d(TAG, "onClickSwitchCamera() called", *emptyArray<Any>())
        // The preview is stopped before the view model switches camera, then restarted with new
        // render info from RenderInfoFactory.
        binding.d.stopRunning()
        viewModel.switchCamera()
        binding.d.startPreview(RenderInfoFactory.create())
    }

    private fun syncRenderInfo() {
        viewModel.syncRenderInfo(binding.d.renderInfo)
    }

    private fun initViews() {
        binding = ZmVideoEffectsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hidden until the first PreviewState sets it from isSwitchable.
        binding.c.visibility = View.GONE

        binding.b.setOnClickListener {
            closeActivity()
        }
        binding.c.setOnClickListener {
            switchCamera()
        }

        binding.d.setRoundRadius(ActivityUtils.dpToPx(this, CORNER_RADIUS_DP))
        binding.d.setBackgroundColor(resources.getColor(R.color.zm_v1_gray_2150))
        binding.d.addOnRenderStatusChangedListener(object : ZmAbsRenderView.OnRenderStatusChangedListener {
            override fun onRenderStatusChanged(
                oldStatus: RenderStatus,
                newStatus: RenderStatus
            ) {
                // Only the Running and Released transitions send renderInfo to the view model; all
                // other status changes are ignored.
                if (newStatus == RenderStatus.Running || newStatus == RenderStatus.Released) {
                    updateRenderInfo()
                }
            }
        })
        binding.d.init(
            this,
            VideoRenderer.Type.VEPreview,
            true,
            true
        )

        binding.e.setOnSettingClickListener(object : ZmVideoEffectsBottomView.SettingClickListener {
            override fun onFeatureClick(feature: ZmVideoEffectsFeature) {
                viewModel.selectFeature(feature)
            }

            // The view model is told that settings closed before renderInfo is synced, so the sync
            // follows its updated state.
            override fun onSettingClick() {
                viewModel.onSettingsClosed()
                syncRenderInfo()
            }
        })
        binding.e.setOnEditModeChangeListener(object : ZmVideoEffectsBottomView.EditModeChangeListener {
            override fun onEditModeChanged(isInit: Boolean) {
                viewModel.setEditMode(isInit)
            }
        })
    }

    /**
     * Called on render status changes, whereas syncRenderInfo is used after settings clicks; they
     * reach two different view model methods.
     */
    private fun updateRenderInfo() {
        viewModel.updateRenderInfo(binding.d.renderInfo)
    }

    private fun hasCameraPermission(): Boolean {
        // Before Android M, permissions are granted at install time, so no runtime check is
        // needed.
        if (!ZmOsUtils.isAtLeastM()) return true
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    private fun startPreviewIfPermitted() {
        if (!hasCameraPermission()) {
            if (!cameraPermissionRequested) {
                zm_requestPermissions(arrayOf(Manifest.permission.CAMERA), 2000)
                cameraPermissionRequested = true
            } else {
                // If the service cannot be located, nothing is shown, and the preview still does
                // not start.
                val service = ServiceLocator.getInstance().getService<IZmMeetingService>(IZmMeetingService::class.java)
                service?.showPermissionUnableAccessDialog(supportFragmentManager, Manifest.permission.CAMERA)
            }
            return
        }

        // Every start uses a new render info object from the factory.
        binding.d.startPreview(RenderInfoFactory.create())
    }

    private fun releasePreview() {
        // After release, the status listeners are removed so no more callbacks reach the view
        // model, and the render handle is then set to 0.
        binding.d.release()
        binding.d.removeAllOnRenderStatusChangedListener()
        viewModel.setRenderHandle(0L)
    }
}
