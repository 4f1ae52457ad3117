/*
 * Holds the menu's target item, its actions and a cancel handler, all defaulting to empty. The
 * three getters expose the same values under other names.
 */
package us.zoom.feature.videoeffects.ui.avatar

import us.zoom.proguard.ActionItem
import us.zoom.proguard.AvatarItem

data class Zm3DAvaterActionState(
    val targetItem: AvatarItem? = null,
    val actions: List<ActionItem> = emptyList(),
    val onCancel: () -> Unit = {},
) {
    /** The names the action menu (Zm3DAvatarBottomSheet.kt) reads these by. */
    val actionsList: List<ActionItem>
        get() = actions
    val item: AvatarItem?
        get() = targetItem
    val cancelCallback: () -> Unit
        get() = onCancel
}
