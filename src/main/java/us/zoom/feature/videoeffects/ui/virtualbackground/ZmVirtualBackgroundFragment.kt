/*
 * Lists virtual background choices and turns taps into calls on the shared background use case:
 * select an item, remove an item, or add images from the system picker. The view model comes from
 * the video effects DI container's factory. Whenever a use-case call reports a change, or a
 * view-model event arrives while the view is resumed, the list is refreshed. Adding an image runs
 * in order: a permission check, possibly onRequestPermissionsResult, the picker, and finally
 * onActivityResult, which hands the picked URIs to addImages.
 */
package us.zoom.feature.videoeffects.ui.virtualbackground

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.feature.videoeffects.ui.ZmAbsVideoEffectsFragment
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.ImagePickerHelper
import us.zoom.proguard.PermissionHelper
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.VirtualBackgroundAdapter
import us.zoom.proguard.VirtualBackgroundItem
import us.zoom.videomeetings.R

class ZmVirtualBackgroundFragment : ZmAbsVideoEffectsFragment() {

    companion object {
        private const val TAG = "ZmVirtualBackgroundFragment"
        /**
         * One request code serves both the permission request and the picker activity, so each
         * callback can recognise the add-image flow.
         */
        private const val REQUEST_CODE_CHOOSE_PICTURE = 1000
    }

    /**
     * Assigned in onCreate, which runs before onViewCreated and every click or result callback
     * that reads it.
     */
    private lateinit var viewModel: ZmVirtualBackgroundViewModel

    /**
     * Set when the storage grant arrives while the fragment is not resumed; onResume reads it to
     * open the picker once.
     */
    private var pendingPicker = false

    override val debugName = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val diContainer = ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer
        val factory = diContainer.vbViewModelFactory
        // Scoped to this fragment, so the provider reuses an existing instance and calls the
        // factory only on first creation.
        viewModel = ViewModelProvider(this, factory)[ZmVirtualBackgroundViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerEvents()

        // The adapter takes its use case straight from the DI container rather than from the view
        // model.
        val adapter = VirtualBackgroundAdapter(
            ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.vbUseCase
        ).also {
            it.listener = object : VirtualBackgroundAdapter.Listener {
                override fun onItemClick(item: VirtualBackgroundItem) {
                    // The add tile opens the picker instead of being applied as a background.
                    if (item.isAddItem()) {
                        openImagePicker()
                    } else {
                        selectItem(item)
                    }
                }

                override fun onItemRemove(item: VirtualBackgroundItem) {
                    removeItem(item)
                }
            }
        }

        binding.recyclerView.adapter = adapter
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On Android T and later the add-image result is handled only here. If the images
        // permission is held, the picker opens; otherwise READ_MEDIA_IMAGES is requested again.
        // The return skips the storage loop below.
        if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && ZmOsUtils.isAtLeastT()) {
            if (PermissionHelper.hasMediaImagesPermission(this)) {
                ImagePickerHelper.choosePhoto(
                    this,
                    R.string.zm_select_a_image,
                    REQUEST_CODE_CHOOSE_PICTURE,
                )
            } else {
                PermissionHelper.requestPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }

            return
        }

        // Otherwise, look for the WRITE_EXTERNAL_STORAGE entry; a missing grant value at that
        // index counts as denied.
        permissions.indices.forEach { i ->
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]) {
                val result = grantResults.getOrNull(i) ?: PackageManager.PERMISSION_DENIED

                if (result != PackageManager.PERMISSION_GRANTED) {
                    ZMLog.i(TAG, "onRequestPermissionsResult, storage permission denied")
                } else if (requestCode == REQUEST_CODE_CHOOSE_PICTURE) {
                    // When not resumed, the launch is deferred to onResume through pendingPicker.
                    if (isResumed) {
                        openImagePicker()
                    } else {
                        pendingPicker = true
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (pendingPicker) {
            openImagePicker()
            // Cleared after launching so a later resume does not reopen the picker.
            pendingPicker = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results for other requests, or a cancelled pick, are only logged.
        if (requestCode != REQUEST_CODE_CHOOSE_PICTURE || resultCode != Activity.RESULT_OK) {
            ZMLog.i(
                TAG,
                "onActivityResult, requestCode != REQUEST_CODE_CHOOSE_PICTURE || resultCode != Activity.RESULT_OK"
            )
            return
        }

        val uriList = mutableListOf<String>()

        // A multi-selection arrives in clipData and a single pick in data. For example, three
        // chosen images give itemCount 3, the loop runs i = 0..2 and three URI strings are
        // collected.
        val clipData = intent?.clipData
        if (clipData != null) {
            // With itemCount 0 the range 0..-1 is empty, so nothing is added.
            for (i in 0..(clipData.itemCount - 1)) {
                val uri = clipData.getItemAt(i)?.uri
                if (uri != null) uriList.add(uri.toString())
            }
        } else {
            val uri = intent?.data
            if (uri != null) uriList.add(uri.toString())
        }

        // addImages is called only with at least one URI, and the list refreshes only when it
        // returns true.
        if (uriList.isNotEmpty() && viewModel.vbUseCase.addImages(uriList)) {
            refreshItems()
        }
    }

    private fun registerEvents() {
        // Bound to the view lifecycle. Collection restarts each time the view reaches RESUMED and
        // is cancelled when it drops below, so refreshes happen only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collect { refreshItems() }
            }
        }
    }

    private fun selectItem(item: VirtualBackgroundItem) {
        ZMLog.d(TAG, "onClickVBItem() called, item=${item}")

        val vbUseCase = viewModel.vbUseCase
        // Taps are ignored while the use case reports loading.
        if (vbUseCase.isLoading()) {
            // do nothing.
            return
        }

        // A blocked item is rejected. Only avatar items show a toast; other blocked items are
        // dropped silently.
        if (vbUseCase.isSelectionBlocked(item)) {
            if (item.isAvatarItem()) {
                ToastUtils.show(
                    context?.getString(
                        R.string.zm_video_effects_toast_blur_unavailable_with_avatars_210764
                    ),
                    Toast.LENGTH_LONG
                )
            }

            return
        }

        // The list is redrawn only when applyItem reports a change.
        if (vbUseCase.applyItem(item)) {
            refreshItems()
        }
    }

    private fun removeItem(item: VirtualBackgroundItem) {
        ZMLog.d(TAG, "onClickRemoveItem() called, item=${item}")

        if (viewModel.vbUseCase.removeItem(item)) {
            refreshItems()
        }
    }

    private fun openImagePicker() {
        ZMLog.d(TAG, "onClickBtnAdd() called")
        // A false result stops here. The add flow continues only if onRequestPermissionsResult
        // later gets this request code.
        if (!PermissionHelper.checkOrRequestPermission(this, REQUEST_CODE_CHOOSE_PICTURE)) {
            return
        }

        // Both a missing picker activity and any other failure are only logged; the user sees
        // nothing.
        try {
            ImagePickerHelper.choosePhoto(
                this,
                R.string.zm_select_a_image,
                REQUEST_CODE_CHOOSE_PICTURE
            )
        } catch (e: ActivityNotFoundException) {
            ZMLog.e(TAG, e, "onClickAddBtn, choosePhoto failed, no system photo picker")
        } catch (e: Exception) {
            ZMLog.e(TAG, e, "onClickAddBtn, choosePhoto failed")
        }
    }

}
