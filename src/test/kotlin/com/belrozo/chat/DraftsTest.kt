/*
 * Drafts are put straight into the messenger's draft manager as DraftItemInfo records. The drafts
 * fragment is then opened in a SimpleActivity and its RecyclerView is read. Loading is
 * asynchronous, so each check first waits on the adapter's item count, then idles so view holders
 * exist for findViewHolderForAdapterPosition. Pausing and resuming the controller triggers a
 * reload. The reload picks up drafts saved in the meantime, or, with the messenger stopped, only
 * runs the refresh spinner.
 */
package com.belrozo.chat

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.MMCommentActivity
import com.belrozo.videobox.fragment.MMDraftsFragment
import com.belrozo.videobox.ptapp.ZMsgProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ZmApplication
import us.zoom.videomeetings.R

/**
 * The drafts list shows the messenger's drafts newest first; Delete removes one; a newly saved one
 * appears; a thread draft opens its thread.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DraftsTest {
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
    }

    @After
    fun tearDown() = host.stop()

    private fun draft(sessionId: String, text: String, edited: Long, threadId: String? = null) = host.messenger.draftMessageMgr.putDraft(
        ZMsgProtos.DraftItemInfo("{\"styleKey\":\"$text\"}", sessionId, threadId, 0, edited, edited, null)
    )

    @Test
    fun listsDeletesAndShowsSavedDrafts() {
        host.group("design", "Design team")
        host.person("bob@chat", "Bob")
        draft("design", "Agenda for Monday", 1_000)
        draft("bob@chat", "See you at five", 2_000)
        // The session "gone" was never added to the messenger, so this draft is left out: three
        // drafts give two rows.
        draft("gone", "Chat left", 3_000)

        val controller = host.open(MMDraftsFragment::class.java)
        val list = controller.get().findViewById<RecyclerView>(R.id.draft_recyclerview)!!
        // A row's first two texts are the chat name and the draft text.
        fun rows() = (0 until list.adapter!!.itemCount).map { ChatHost.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).take(2) }
        host.app.waitUntil { list.adapter!!.itemCount == 2 }
        host.app.idle()
        // Newest first: the 2_000 draft comes before the 1_000 one.
        assertEquals(listOf(listOf("Bob", "See you at five"), listOf("Design team", "Agenda for Monday")), rows())

        // A long press opens the list dialog whose Delete row removes the draft.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        host.app.idle()
        host.tapDialogRow("Delete")
        host.app.waitUntil { list.adapter!!.itemCount == 1 }
        // The deletion reaches the manager: the contact's draft is gone, while the draft of the
        // missing session stays stored though never shown.
        assertEquals(listOf("design", "gone"), host.messenger.draftMessageMgr.drafts.map { it.sessionId })

        draft("bob@chat", "Running late", 4_000)
        // Pause and resume make the fragment reload, so the draft saved at 4_000 appears as the
        // newest row.
        controller.pause().resume()
        host.app.waitUntil { list.adapter!!.itemCount == 2 }
        host.app.idle()
        assertEquals(listOf("Bob", "Running late"), rows().first())
    }

    @Test
    fun aReloadWithoutChatStopsTheSpinner() {
        val controller = host.open(MMDraftsFragment::class.java)
        val spinner = controller.get().findViewById<SwipeRefreshLayout>(R.id.draft_swipe_refresh_layout)!!
        // The first load must end before the messenger stops, or the next wait could match the
        // first load's spinner.
        host.app.waitUntil { !spinner.isRefreshing }
        // Signed out of chat, the user comes back to the list: there are no drafts to load.
        ZmApplication.getInstance().stopMessenger()
        controller.pause().resume()
        // The reload still shows and then hides the spinner with no messenger; both waits are
        // needed to see it start and end.
        host.app.waitUntil { spinner.isRefreshing }
        host.app.waitUntil { !spinner.isRefreshing }
    }

    @Test
    fun threadDraftOfAOneToOneChatOpensThatThread() {
        host.person("bob@chat", "Bob")
        host.message("bob@chat", "m1", "bob@chat", "Can you cover Friday?", 1_000)
        // threadId ties the draft to message m1, so the draft belongs to that message's thread.
        draft("bob@chat", "Yes, I can", 2_000, threadId = "m1")
        val controller = host.open(MMDraftsFragment::class.java)
        val list = controller.get().findViewById<RecyclerView>(R.id.draft_recyclerview)!!
        host.app.waitUntil { list.adapter!!.itemCount == 1 }
        host.app.idle()

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var thread: Intent? = null
        // nextStartedActivity consumes the intent when read, so the first non-null value is stored
        // for the checks below.
        host.app.waitUntil { shadowOf(controller.get()).nextStartedActivity?.also { thread = it } != null }

        assertEquals(MMCommentActivity::class.java.name, thread!!.component!!.className)
        // The default is true, so a missing extra fails; a one-to-one chat must pass isGroup
        // false.
        assertFalse(thread!!.getBooleanExtra("isGroup", true))
        assertEquals("bob@chat", thread!!.getStringExtra("buddyId"))
        // Building the thread screen from the captured intent must show the thread's message.
        val screen = Robolectric.buildActivity(MMCommentActivity::class.java, thread).setup()
        assertEquals(listOf("Can you cover Friday?"), ChatHost.texts(screen.get().findViewById(android.R.id.content)!!))
        screen.pause().stop().destroy()
    }
}
