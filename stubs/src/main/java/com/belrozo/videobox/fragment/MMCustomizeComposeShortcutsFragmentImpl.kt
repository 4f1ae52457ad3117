/*
 * Stands in for the meeting SDK's concrete compose-shortcuts screen (the chat host's subclass of
 * MMCustomizeComposeShortcutsFragment is not served): its menu rows take their pictures from the
 * messenger's chat app shortcuts.
 */
package com.belrozo.videobox.fragment

import us.zoom.proguard.ChatAppShortcutHelper
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.MenuListAdapter
import us.zoom.proguard.MessengerProvider

class MMCustomizeComposeShortcutsFragmentImpl : MMCustomizeComposeShortcutsFragment() {
    override fun createContextMenuAdapter(dataList: List<ContextMenuItem>): MenuListAdapter<ContextMenuItem> =
        object : MenuListAdapter<ContextMenuItem>(requireContext()) {
            override fun getChatAppShortCutPicture(item: Any?) =
                ChatAppShortcutHelper.getShortcutPicture(MessengerProvider.getMessenger(), item)
        }.apply { addAll(dataList) }
}
