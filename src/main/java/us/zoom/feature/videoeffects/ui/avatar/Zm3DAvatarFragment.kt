/*
 * Shows the 3D avatar list and connects it to the avatar use case and view model. The view model
 * comes from the DI container's factory in onCreate; once the view exists, state collection is
 * registered and the list adapter is attached. Adapter callbacks route taps, removals and long
 * presses to handlers that ask the use case to change the list and call refreshItems only when it
 * reports a change. State emitted by the view model is applied through UiStateCollector while the
 * view is resumed.
 */
package us.zoom.feature.videoeffects.ui.avatar

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.feature.videoeffects.ui.ZmAbsVideoEffectsFragment
import us.zoom.proguard.AvatarAdapter
import us.zoom.proguard.AvatarItem
import us.zoom.proguard.ToastUtils
import us.zoom.videomeetings.R

class Zm3DAvatarFragment : ZmAbsVideoEffectsFragment() {

    companion object {
        private const val TAG = "ZmVirtualBackgroundFragment"
        private const val TOAST_DURATION = 1
        private const val DELAY_MS = 1000
    }

    /**
     * Set in onCreate, so every handler and the state collection assume onCreate has already run.
     */
    private lateinit var viewModel: Zm3DAvatarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.viewModelFactory,
        ).get(Zm3DAvatarViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection only starts once the view lifecycle reaches RESUMED, which comes after
        // setupAdapter has attached the adapter.
        registerEvents()
        setupAdapter()
    }

    private fun onClickRemoveItem(item: AvatarItem) {
        ZMLog.d(TAG, "onClickRemoveItem() called, item=$item")
        // The list is redrawn only when the use case reports that the item was removed.
        if (viewModel.avatarUseCase.removeItem(item)) {
            refreshItems()
        }
    }

    private fun onLongClickCustomizedAvatarItem(item: AvatarItem) {
        ZMLog.d(TAG, "onLongClickCustomezedAvatarItem() called, item=$item")
        // Long presses are ignored while editing, so no action sheet opens mid-edit.
        if (viewModel.avatarUseCase.isEditing()) {
            return
        }

        viewModel.showAvatarActions(item)
    }

    private fun onClickBtnAdd(exceedMax: Boolean) {
        ZMLog.d(TAG, "onClickBtnAdd() called")
        // exceedMax is the toEditable result passed from onItemClick; true shows a toast and
        // changes nothing.
        if (exceedMax) {
            ToastUtils.show(
                context?.getString(R.string.zm_video_effects_toast_exceed_max_customized_avatar_count_371962),
                TOAST_DURATION,
            )
        } else {
            if (viewModel.avatarUseCase.canAddMore()) {
                refreshItems()
            }
        }
    }

    private fun onClickAvatarItem(item: AvatarItem) {
        ZMLog.d(TAG, "onClickAvatarItem() called, item=$item")
        if (viewModel.avatarUseCase.isEditing()) {
            return
        }

        if (viewModel.avatarUseCase.selectItem(item)) {
            refreshItems()
        }
    }

    private fun setupAdapter() {
        val adapter = AvatarAdapter(ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.avatarUseCase)
        adapter.setListener(object : AvatarAdapter.AvatarItemListener {
            override fun onItemClick(item: AvatarItem) {
                // Customized items take the add path instead of selection.
                if (item.isCustomized()) {
                    onClickBtnAdd(viewModel.avatarUseCase.toEditable(item))
                } else {
                    onClickAvatarItem(item)
                }
            }

            override fun onItemRemove(item: AvatarItem) {
                onClickRemoveItem(item)
            }

            override fun onItemLongClick(item: AvatarItem) {
                onLongClickCustomizedAvatarItem(item)
            }
        })
        binding.horizontalListView.adapter = adapter
    }

    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts with a new collector on
            // each resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect(UiStateCollector(this@Zm3DAvatarFragment))
            }
        }
    }

    override val debugName: String get() {
        return TAG
    }
}
