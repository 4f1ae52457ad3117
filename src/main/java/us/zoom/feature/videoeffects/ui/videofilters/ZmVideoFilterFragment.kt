/*
 * Shows the video filter list and keeps it current. The view model and the adapter's item source
 * both come from the shared video effects DI container, and taps are passed to the view model's
 * use case. The list is refreshed whenever the view model's flow emits while the view is resumed.
 * It is also refreshed after a click that the use case reports as a successful selection.
 */
package us.zoom.feature.videoeffects.ui.videofilters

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
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.VideoFilterAdapter
import us.zoom.proguard.VideoFilterItem
import us.zoom.videomeetings.R

class ZmVideoFilterFragment : ZmAbsVideoEffectsFragment() {
    companion object {
        private const val TAG = "ZmVideoFilterFragment"
    }

    private lateinit var viewModel: ZmVideoFilterViewModel

    override val debugName: String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = ZmVideoEffectsServiceImpl
            .getInstance()
            .videoEffectsDiContainer.videoFilterViewModelFactory
        // ViewModelProvider keyed to this fragment hands back the same instance across
        // configuration changes, so the listeners registered in the view model's init are not
        // added twice.
        viewModel = ViewModelProvider(this, factory).get(ZmVideoFilterViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to viewLifecycleOwner, which only exists once the view is created,
        // so this call cannot move to onCreate.
        registerEvents()

        val adapter = VideoFilterAdapter(ZmVideoEffectsServiceImpl
            .getInstance()
            .videoEffectsDiContainer.videoFilterAdapterSource)
        adapter.setListener(object : VideoFilterAdapter.OnFilterItemListener {
            override fun onItemClick(item: VideoFilterItem) {
                this@ZmVideoFilterFragment.onItemClick(item)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    private fun onItemClick(item: VideoFilterItem) {
        ZMLog.d(TAG, "onClickVFItem() called, item=$item")

        // show alert toast if clicking on an unavailable item
        if (viewModel.vfUseCase.isFilterUnavailableWithAvatars(item)) {
            ToastUtils.showToast(context?.getString(R.string.zm_video_effects_toast_filter_unavailable_with_avatars_210764),
                Toast.LENGTH_LONG)
            return
        }

        // A refresh happens only when the use case returns true for the selection; a false result
        // skips it.
        if (viewModel.vfUseCase.selectItem(item)) {
            refreshItems()
        }
    }

    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least RESUMED; it is cancelled when the
            // view drops below that state and starts again on each resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.flow.collect {
                    refreshItems()
                }
            }
        }
    }
}
