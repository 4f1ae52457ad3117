/*
 * Shows a bottom sheet that lists avatar actions above a separate cancel row, drawn with Compose
 * inside a fragment. The action state is handed over through a static field in the companion
 * object, which show sets before the fragment exists and which the fragment reads when it builds
 * its view. hide clears that field, and so does onDestroy unless the activity is changing
 * configuration, so a recreated sheet can rebuild the same menu. ActionMenu draws one clickable
 * row per action, passing state.item to that action's onClick, and the cancel row calls
 * cancelCallback.
 */
package us.zoom.feature.videoeffects.ui.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import compose.CompositionStrategies
import us.zoom.proguard.BaseBottomSheetFragment
import us.zoom.proguard.LogUtils
import us.zoom.videomeetings.R

class Zm3DAvatarBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val TAG = "Zm3DAvatarBottomSheet"
        /**
         * Holds one shared state for all instances, so a second call to show replaces the state of
         * any sheet already open.
         */
        private var state: Zm3DAvaterActionState? = null

        /**
         * The state is stored before showNow because the new fragment reads it when it builds its
         * view, and showNow commits the transaction synchronously.
         */
        fun show(fragmentManager: FragmentManager, state: Zm3DAvaterActionState) {
            Zm3DAvatarBottomSheet.state = state
            Zm3DAvatarBottomSheet().apply {
                setTopbar(false)
                setCancelable(true)
            }.showNow(fragmentManager, "Zm3DAvatarBottomSheet")
        }

        /**
         * The state is cleared before the lookup, so it is dropped even when no sheet is found.
         * Any exception from the lookup or the dismiss is logged and not rethrown.
         */
        fun hide(fragmentManager: FragmentManager) {
            try {
                state = null
                // This tag must match the one passed to showNow in show.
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
        // With no activity the check is still true and the state is cleared. During a
        // configuration change such as rotation the state is kept, so the recreated fragment finds
        // it.
        if (activity?.isChangingConfigurations != true) {
            state = null
        }
    }

    override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflates no content view when there is no state, for example when the fragment is
        // recreated after the state was cleared.
        return if (state != null)
            inflater.inflate(R.layout.zm_view_compose, container, false)
        else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeContentView = view.findViewById<ComposeView>(R.id.composeSlot)
        composeContentView?.apply {
            // Captures the current state once. A later change to the companion field does not
            // recompose this content.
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

@Composable
fun ActionMenu(state: Zm3DAvaterActionState, modifier: Modifier = Modifier) {
    val actions = state.actionsList
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.zm_v1_gray_1800),
                shape = RoundedCornerShape(16.dp) // Rounded corners
            )
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // A weight with fill = false lets the list shrink to its content but not grow past the
        // space left. This keeps the cancel row below it visible when there are many actions.
        LazyColumn(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.zm_v1_gray_1400),
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .weight(1f, fill = false)
        ) {
            itemsIndexed(actions) { index, action ->
                val axText = stringResource(
                    R.string.zm_accessibility_button_99142,
                    stringResource(action.titleRes)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .padding(horizontal = 12.dp)
                        .clickable { // Allow click
                            // When state.item is null, tapping the row does nothing.
                            state.item?.let {
                                action.onClick.invoke(it)
                            }
                        }
                        .clearAndSetSemantics {
                            // Replaces the row's semantics with a single label, and the inner Text
                            // clears its own, so a screen reader reads each row once as a button.
                            contentDescription = axText
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = action.titleRes),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clearAndSetSemantics { },
                        color = colorResource(action.tintColor),
                        fontSize = 16.sp
                    )
                }
                // Divider between items except last one
                if (index < actions.lastIndex) {
                    // With three actions, lastIndex is 2, so dividers are drawn after index 0 and
                    // index 1 only.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        thickness = 0.5.dp,
                        color = colorResource(R.color.zm_v1_white_alpha9)
                    )
                }
            }
        }
        val cancelAxText = stringResource(
            R.string.zm_accessibility_button_99142,
            stringResource(id = R.string.zm_btn_cancel)
        )
        Spacer(modifier = Modifier.height((12).dp))
        // The cancel row calls only cancelCallback and does not dismiss the sheet itself. It is
        // also not affected by whether state.item is null.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clickable { state.cancelCallback.invoke() } // Allow click
                .clearAndSetSemantics {
                    contentDescription = cancelAxText
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.zm_btn_cancel),
                modifier = Modifier
                    .align(Alignment.Center)
                    .clearAndSetSemantics { },
                color = colorResource(R.color.zm_v1_white),
                fontSize = 16.sp
            )
        }
    }
}

@Preview
@Composable
fun Preview() {
    // Builds the preview from a default-constructed state.
    ActionMenu(Zm3DAvaterActionState())
}
