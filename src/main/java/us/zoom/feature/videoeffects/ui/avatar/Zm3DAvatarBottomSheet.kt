package us.zoom.feature.videoeffects.ui.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import compose.CompositionStrategies
import us.zoom.proguard.BaseBottomSheetFragment
import us.zoom.proguard.LogUtils
import us.zoom.videomeetings.R

class Zm3DAvatarBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val TAG = "Zm3DAvatarBottomSheet"
        /**
         * Held in the companion, not the instance, so it is shared by every sheet and must be set
         * before one is created.
         */
        private var state: Zm3DAvaterActionState? = null

        fun show(fragmentManager: FragmentManager, state: Zm3DAvaterActionState) {
            // Assigned before showNow, which runs the transaction at once, so the new sheet reads
            // this state while building its view.
            Zm3DAvatarBottomSheet.state = state
            Zm3DAvatarBottomSheet().apply {
                setTopbar(false)
                setCancelable(true)
            }.showNow(fragmentManager, "Zm3DAvatarBottomSheet")
        }

        fun hide(fragmentManager: FragmentManager) {
            try {
                state = null
                fragmentManager.findFragmentByTag("Zm3DAvatarBottomSheet")?.let {
                    if (it is Zm3DAvatarBottomSheet) {
                        it.dismiss()
                    }
                }
            } catch (e: Exception) {
                LogUtils.handleException(e)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so a later sheet never renders an earlier sheet's state.
        if (activity?.isChangingConfigurations != true) {
            state = null
        }
    }

    override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // With no state there is nothing to show, so no content view is created.
        return if (state != null)
            inflater.inflate(R.layout.zm_view_compose, container, false)
        else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeContentView = view.findViewById<ComposeView>(R.id.composeSlot)
        composeContentView?.apply {
            state?.let {
                setViewCompositionStrategy(CompositionStrategies.DEFAULT)
                setContent {
                    ActionMenu(state = it)
                }
            }
        }
        setDraggable(false)
    }

}
