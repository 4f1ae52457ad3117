/*
 * Menu list adapter for ActionMenuItem entries, with the same shortcut-picture lookup through
 * ChatAppShortcutHelper and the messenger from MessengerProvider.
 */
package com.belrozo.videobox.view.mm

import android.content.Context
import us.zoom.proguard.ActionMenuItem
import us.zoom.proguard.ChatAppShortcutHelper
import us.zoom.proguard.MenuListAdapter
import us.zoom.proguard.MessengerProvider

class ReminderItemAdapter(context: Context) : MenuListAdapter<ActionMenuItem>(context) {
    override fun getChatAppShortCutPicture(item: Any?) =
        ChatAppShortcutHelper.getShortcutPicture(MessengerProvider.getMessenger(), item)
}
