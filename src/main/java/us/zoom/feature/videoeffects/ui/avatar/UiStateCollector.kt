/*
 * Applies each emitted avatar UI state to the fragment as side effects: a list refresh, launching
 * the customized-avatar creation screen, and showing or hiding the actions bottom sheet, checked
 * in that order for every state.
 */
package us.zoom.feature.videoeffects.ui.avatar

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.feature.videoeffects.ui.avatar.customized.ZmCreateCustomized3DAvatarActivity
import us.zoom.proguard.AvatarUiState

internal class UiStateCollector(
    private val fragment: Zm3DAvatarFragment
): FlowCollector<AvatarUiState> {

    override suspend fun emit(value: AvatarUiState) {
        value.apply {
            if (isRefreshNeeded()) {
                fragment.refreshItems()
            }

            if (isCreateAvatarRequested()) {
                fragment.context?.let {
                    ZmCreateCustomized3DAvatarActivity.start(
                        it,
                        getAvatarType(),
                        getAvatarIndex()
                    )
                }
            }

            // Every state either shows or hides the sheet, so a state without visible actions
            // dismisses one that is open.
            if (isActionsVisible()) {
                fragment.activity?.supportFragmentManager?.let {
                    Zm3DAvatarBottomSheet.show(it, getActionState())
                }
            } else {
                fragment.activity?.supportFragmentManager?.let {
                    Zm3DAvatarBottomSheet.hide(it)
                }
            }
        }
    }
}
