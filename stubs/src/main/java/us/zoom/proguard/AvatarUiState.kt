package us.zoom.proguard

import us.zoom.feature.videoeffects.ui.avatar.Zm3DAvaterActionState

/**
 * Stands in for the meeting SDK's AvatarUiState (us.zoom.proguard, not served): one event for the
 * 3D avatar page. It may ask to redraw the list (refreshUI), to open the create-avatar screen for
 * an avatar type and index (launchCUA; -1 for a new avatar) and to show or hide the actions sheet
 * (showActions with actionState).
 */
class AvatarUiState(
    private val showActions: Boolean = false,
    private val actionState: Zm3DAvaterActionState? = null,
    private val launchCUA: Boolean = false,
    private val type: Int = -1,
    private val index: Int = -1,
    private val refreshUI: Boolean = false,
) {
    fun isRefreshNeeded(): Boolean = refreshUI

    fun isCreateAvatarRequested(): Boolean = launchCUA

    fun getAvatarType(): Int = type

    fun getAvatarIndex(): Int = index

    fun isActionsVisible(): Boolean = showActions && actionState != null

    /** The sheet's content; an empty state when none was given. */
    fun getActionState(): Zm3DAvaterActionState = actionState ?: Zm3DAvaterActionState()

    override fun toString(): String =
        "AvatarUiState(showActions=$showActions, launchCUA=$launchCUA, type=$type, index=$index, refreshUI=$refreshUI)"
}
