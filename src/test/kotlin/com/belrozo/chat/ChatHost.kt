package com.belrozo.chat

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import com.belrozo.videobox.ptapp.mm.ZoomChatSession
import com.belrozo.videobox.ptapp.mm.ZoomGroup
import com.belrozo.videobox.ptapp.mm.ZoomMessage
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import com.zentatra.medace.testing.AppHarness
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import us.zoom.proguard.EncryptDataService
import us.zoom.proguard.ZmApplication

/**
 * The host's part for the chat screens: a user signed in to chat (the messenger stand-in holds
 * their chats), and a chat screen opened in SimpleActivity as the SDK opens it.
 */
class ChatHost {
    val app = AppHarness()
    val me = ZoomBuddy("me@chat", "Asha")
    val messenger: ZoomMessenger = ZmApplication.getInstance().startMessenger(me)
    private val controllers = ArrayList<ActivityController<SimpleActivity>>()

    /** A group chat (a channel when room) the user is in. */
    fun group(id: String, name: String, room: Boolean = false): ZoomGroup {
        val group = ZoomGroup(id, name, room)
        messenger.addSession(ZoomChatSession(id, group))
        return group
    }

    /** A one-to-one chat with a contact. */
    fun person(jid: String, name: String): ZoomBuddy {
        val buddy = ZoomBuddy(jid, name)
        messenger.addBuddy(buddy)
        messenger.addSession(ZoomChatSession(jid, null))
        return buddy
    }

    fun message(sessionId: String, id: String, sender: String, text: String, time: Long): ZoomMessage =
        ZoomMessage(id, sender, text, time).also { messenger.getSessionById(sessionId)!!.addMessage(it) }

    fun open(fragmentClass: Class<*>, args: Bundle? = null): ActivityController<SimpleActivity> {
        val intent: Intent = SimpleActivity.buildIntent(app.context, fragmentClass.name, args)
        val controller = Robolectric.buildActivity(SimpleActivity::class.java, intent).setup()
        controllers.add(controller)
        app.idle()
        return controller
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Taps the row of the latest list dialog that shows the text. */
    fun tapDialogRow(text: String) {
        val list = (dialog() as? AlertDialog)?.listView ?: (dialog() as android.app.AlertDialog).listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(null, position, position.toLong())
        app.idle()
    }

    fun stop() {
        controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        ZmApplication.getInstance().stopMessenger()
        EncryptDataService.reset()
        app.stop()
    }

    companion object {
        /** The texts of the text views under the view. */
        fun texts(root: View): List<String> = when (root) {
            is TextView -> listOf(root.text.toString())
            is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
