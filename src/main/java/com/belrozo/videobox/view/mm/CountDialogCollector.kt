/*
 * Turns counts from a flow into an alert on the reminders fragment, and keeps the shown dialog in
 * activeDialog so a later count can replace it.
 */
package com.belrozo.videobox.view.mm

import kotlinx.coroutines.flow.FlowCollector
import us.zoom.proguard.AlertDialogHelper
import us.zoom.videomeetings.R

internal class CountDialogCollector(private val fragment: MMRemindersFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A zero or negative count, or a fragment with no context, shows nothing, which keeps
        // requireContext from throwing.
        if (value <= 0 || fragment.context == null) return
        // The count picks the plural form and also fills the message, so 3 gives the plural text
        // with 3.
        val message = fragment.requireContext().resources.getQuantityString(
            R.plurals.zm_mm_reminders_messages_no_longer_available_285622,
            value, value,
        )
        // Only one such dialog is shown at a time.
        fragment.activeDialog?.dismiss()
        fragment.activeDialog = AlertDialogHelper.showMessage(fragment.requireActivity(), message)
    }
}
