package com.belrozo.videobox.view.mm

import us.zoom.proguard.ActionMenuItem

// Orders menu items by their action value.
internal object ContextActionComparator : (ActionMenuItem, ActionMenuItem) -> Int {
    /**
     * Ascending by action, so a negative result puts lhs first.
     */
    override fun invoke(lhs: ActionMenuItem, rhs: ActionMenuItem): Int = lhs.action - rhs.action
}
