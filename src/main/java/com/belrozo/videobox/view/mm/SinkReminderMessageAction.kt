/*
 * Event action named SINK_REMINDER_MESSAGE that, when run, hands its position, ids and indices to
 * MMRemindersFragment.sinkReminderMessages.
 */
package com.belrozo.videobox.view.mm

import us.zoom.core.event.EventAction
import us.zoom.core.event.IUIElement

class SinkReminderMessageAction(
    private val position: Int,
    private val ids: Array<String>,
    private val indices: IntArray,
) : EventAction("SINK_REMINDER_MESSAGE") {
    override fun run(ui: IUIElement) {
        // Any other UI element is ignored, so the action does nothing there.
        if (ui is MMRemindersFragment) {
            MMRemindersFragment.sinkReminderMessages(
                ui,
                position,
                ids,
                indices,
            )
        }
    }
}
