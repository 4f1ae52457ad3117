/*
 * Menu list adapter for ContextMenuItem entries that looks up chat-app shortcut pictures through
 * ChatAppShortcutHelper with the messenger from MessengerProvider.
 */
package com.belrozo.videobox.view.mm

import android.content.Context
import us.zoom.proguard.ChatAppShortcutHelper
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.MenuListAdapter
import us.zoom.proguard.MessengerProvider

class ReminderContactAdapter(context: Context) : MenuListAdapter<ContextMenuItem>(context) {
    override fun getChatAppShortCutPicture(item: Any?) =
        ChatAppShortcutHelper.getShortcutPicture(MessengerProvider.getMessenger(), item)
}
