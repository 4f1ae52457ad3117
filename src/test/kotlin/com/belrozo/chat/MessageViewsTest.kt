/*
 * Each test creates a fresh ChatHost and a plain ZMActivity, then sets one message view as the
 * activity's content so it is attached and laid out. Views are fed MMMessageItem objects built by
 * item(), which all share one session and one message id. The views' answers are read back from
 * listener callbacks, from the messenger's deep-link manager, or from visible texts. The visible
 * texts are read once the asynchronous preview load has made its views shown.
 */
package com.belrozo.chat

import android.view.View
import android.widget.TextView
import com.belrozo.videobox.view.mm.AbsMessageView
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.message.MessageDeepLinkJoinRequestView
import com.belrozo.videobox.view.mm.message.MessageMailSendView
import com.belrozo.videobox.view.mm.message.PreviewDeepLinkView
import com.belrozo.videobox.view.mm.message.menus.MsgOpMenuManager
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.DeepLinkInfo
import us.zoom.proguard.MsgMenuContext
import us.zoom.proguard.MsgMenuHost
import us.zoom.proguard.MsgOpMenuItem
import us.zoom.proguard.MsgOpMenuProvider
import us.zoom.proguard.ZmApplication
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Message rows show their text and sender, a long press asks for the menu that is built for the
 * message, a join request is answered through the messenger, and a deep link shows its preview.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MessageViewsTest {
    private lateinit var host: ChatHost
    private lateinit var activity: ZMActivity

    @Before
    fun setUp() {
        host = ChatHost()
        // A bare activity; the views under test need only a context and a window.
        activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = host.stop()

    /**
     * The sender jid is the signed-in user's own, so the row is for a message the user sent.
     */
    private fun item(text: String) = MMMessageItem().apply {
        sessionId = "design"
        messageId = "m1"
        message = text
        senderName = "Asha"
        senderJid = "me@chat"
    }

    @Test
    fun mailRowShowsTextAndSenderAndAsksForTheMessageMenu() {
        host.group("design", "Design team")
        val row = MessageMailSendView(activity)
        activity.setContentView(row)
        var menuFor: MMMessageItem? = null
        // Returning true claims the long press; the listener records which item the menu was asked
        // for.
        row.setOnShowContextMenuListener { _, item -> menuFor = item; true }
        val message = item("Review at 3pm")

        row.setMessageItem(message)
        row.findViewById<View>(R.id.panelMailView)!!.performLongClick()

        assertEquals("Review at 3pm", row.findViewById<TextView>(R.id.txtMessage)!!.text.toString())
        assertTrue(ChatHost.texts(row).contains("Asha"))
        assertEquals(message, menuFor)
        // The menu context ties the activity, the message and the application together for the
        // manager.
        val menuHost = object : MsgMenuHost {
            override fun getMenuContext() = MsgMenuContext(activity, message, ZmApplication.getInstance())
        }
        val manager = object : MsgOpMenuManager(menuHost) {
            // An empty populateMenus adds nothing, so the labels checked below come from
            // getAddonMenus alone.
            override fun <R : MsgOpMenuProvider.Param> populateMenus(list: MenusList<MsgOpMenuProvider, MsgOpMenuItem>, param: R) {}
        }
        // Both the labels and their order are checked, for this message passed with true.
        assertEquals(listOf("Copy message", "Reply in Thread", "Star", "Delete"), manager.getAddonMenus(MsgOpMenuProvider.Param(message, true)).get().map { it.label })
    }

    @Test
    fun joinRequestIsApprovedThroughTheMessenger() {
        host.group("design", "Design team", room = true)
        val row = MessageDeepLinkJoinRequestView(activity)
        activity.setContentView(row)
        // The REQUEST type makes the row show the join-request text asserted below.
        row.setDeepLinkRequestType(MessageDeepLinkJoinRequestView.DeepLinkRequestType.REQUEST)
        // fromJid is the user asking to join; the message text is empty because the row builds its
        // own text.
        row.setMessageItem(item("").apply { fromJid = "bob@chat"; messageTime = 5_000 })

        assertEquals("requested to join this channel", row.findViewById<TextView>(R.id.txtMessage)!!.text.toString())
        row.findViewById<View>(R.id.btnApprove)!!.performClick()
        host.app.idle()

        // single fails unless exactly one request was sent.
        val request = host.messenger.deepLinkManager.requests.single()
        assertEquals(DeepLinkV2Manager.Request.APPROVE, request.kind)
        assertEquals("bob@chat", request.jid)
    }

    @Test
    fun deepLinkPreviewShowsTheLinkedMessage() {
        host.person("bob@chat", "Bob")
        host.message("bob@chat", "m9", "bob@chat", "Budget is approved", 7_000)
        // The link's session, message id and server time match the stored message, so the preview
        // can find it through the link.
        host.messenger.addDeepLink("https://chat.example/l/m9", DeepLinkInfo(sessionId = "bob@chat", messageId = "m9", serverTime = 7_000))
        val preview = PreviewDeepLinkView.create(activity)
        activity.setContentView(preview)

        // The bound session id differs from the message's chat; the message is still found through
        // the link.
        preview.bindDeepLink(ZmApplication.getInstance(), "design", "https://chat.example/l/m9", "m9", false)
        // Loading is asynchronous, and the layout only turns visible once the preview is filled.
        host.app.waitUntil { preview.findViewById<View>(R.id.layout)!!.visibility == View.VISIBLE }

        assertEquals("Chat message", preview.findViewById<TextView>(R.id.preview_type_text)!!.text.toString())
        // Only the start of the sender line is checked, up to the opening bracket.
        assertTrue(preview.findViewById<TextView>(R.id.preview_sender)!!.text.startsWith("Bob ("))
        assertEquals("Budget is approved", preview.findViewById<TextView>(R.id.description)!!.text.toString())
    }

    @Test
    fun aPreviewReboundToAChannelShowsNothingOfTheEarlierMessage() {
        host.person("bob@chat", "Bob")
        host.message("bob@chat", "m9", "bob@chat", "Budget is approved", 7_000)
        host.group("c1", "Design team", room = true)
        host.messenger.addDeepLink("https://chat.example/l/m9", DeepLinkInfo(sessionId = "bob@chat", messageId = "m9", serverTime = 7_000))
        host.messenger.addDeepLink("https://chat.example/l/c1", DeepLinkInfo(sessionId = "c1"))
        val preview = PreviewDeepLinkView.create(activity)
        activity.setContentView(preview)
        preview.bindDeepLink(ZmApplication.getInstance(), "design", "https://chat.example/l/m9", "m9", false)
        // Wait until the message preview is shown, so the second bind replaces a filled view.
        host.app.waitUntil { preview.findViewById<View>(R.id.description)!!.isShown }

        preview.bindDeepLink(ZmApplication.getInstance(), "design", "https://chat.example/l/c1", "c1", false)
        // The second link points at a channel; wait until its title is shown.
        host.app.waitUntil { preview.findViewById<View>(R.id.preview_title)!!.isShown }

        // Every visible text is listed, so any description or sender left over from the first
        // message fails the test.
        assertEquals(listOf("Private channel", "Design team"), AppHarness.visibleTexts(activity))
    }
}
