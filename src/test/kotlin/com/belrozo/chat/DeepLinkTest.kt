/*
 * Each test opens the drafts screen so that a chat activity is present. It registers a link with
 * the messenger, then posts a LinkClickEvent on the default EventBus, as a tapped link would.
 * tapLink waits until a dialog is showing and then idles once more. That lets the dialog's rows
 * and message be laid out before tapDialogRow or the message lookup reads them.
 */
package com.belrozo.chat

import androidx.appcompat.app.AlertDialog
import com.belrozo.videobox.fragment.MMDraftsFragment
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import us.zoom.proguard.DeepLinkInfo
import us.zoom.proguard.LinkClickEvent
import us.zoom.proguard.SessionAccessInfo

/**
 * A chat deep link tapped in a chat screen: a private channel the user may ask to join asks
 * first, then sends the request through the messenger; a channel the messenger refuses shows why.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeepLinkTest {
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
        // The drafts screen only serves as the host activity for the dialogs the link opens.
        host.open(MMDraftsFragment::class.java)
    }

    @After
    fun tearDown() = host.stop()

    private fun tapLink(url: String) {
        EventBus.getDefault().post(LinkClickEvent(url, null))
        host.app.waitUntil { host.dialog()?.isShowing == true }
        host.app.idle()
    }

    @Test
    fun privateChannelAsksThenSendsTheJoinRequest() {
        // A private channel the user is not in, within the same org: the case where a join request
        // is offered.
        host.messenger.addChannelNotJoined("secret", SessionAccessInfo(isPrivateChannel = true, isMember = false, isSameOrg = true, groupName = "Secret"))
        host.messenger.addDeepLink("https://chat.example/l/secret", DeepLinkInfo(sessionId = "secret"))

        tapLink("https://chat.example/l/secret")
        // Tapping the row in the list dialog sends the request, and the toast confirms it.
        host.tapDialogRow("Send request to join")

        // Only JOIN requests are kept, and their session ids are compared.
        assertEquals(listOf("secret"), host.messenger.deepLinkManager.requests.filter { it.kind == DeepLinkV2Manager.Request.JOIN }.map { it.sessionId })
        assertEquals("Your request to join the chat was sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedChannelShowsWhy() {
        // No channel is added for this link's session, so there is nothing to open and the dialog
        // explains why.
        host.messenger.addDeepLink("https://chat.example/l/closed", DeepLinkInfo(sessionId = "closed"))

        tapLink("https://chat.example/l/closed")

        val dialog = host.dialog() as AlertDialog
        assertEquals(
            "This channel doesn't exist or you don't have access to it.",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString(),
        )
        // A refused link must send no request of any kind.
        assertEquals(emptyList<DeepLinkV2Manager.Request>(), host.messenger.deepLinkManager.requests)
    }
}
