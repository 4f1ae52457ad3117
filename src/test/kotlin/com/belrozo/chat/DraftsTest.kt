package com.belrozo.chat

import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.fragment.MMDraftsFragment
import com.belrozo.videobox.ptapp.ZMsgProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.videomeetings.R

/** The drafts list shows the messenger's drafts newest first; Delete removes one; a newly saved one appears. */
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

    private fun draft(sessionId: String, text: String, edited: Long) = host.messenger.draftMessageMgr.putDraft(
        ZMsgProtos.DraftItemInfo("{\"styleKey\":\"$text\"}", sessionId, null, 0, edited, edited, null)
    )

    @Test
    fun listsDeletesAndShowsSavedDrafts() {
        host.group("design", "Design team")
        host.person("bob@chat", "Bob")
        draft("design", "Agenda for Monday", 1_000)
        draft("bob@chat", "See you at five", 2_000)
        draft("gone", "Chat left", 3_000)

        val controller = host.open(MMDraftsFragment::class.java)
        val list = controller.get().findViewById<RecyclerView>(R.id.draft_recyclerview)!!
        fun rows() = (0 until list.adapter!!.itemCount).map { ChatHost.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).take(2) }
        host.app.waitUntil { list.adapter!!.itemCount == 2 }
        host.app.idle()
        assertEquals(listOf(listOf("Bob", "See you at five"), listOf("Design team", "Agenda for Monday")), rows())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        host.app.idle()
        host.tapDialogRow("Delete")
        host.app.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("design", "gone"), host.messenger.draftMessageMgr.drafts.map { it.sessionId })

        draft("bob@chat", "Running late", 4_000)
        controller.pause().resume()
        host.app.waitUntil { list.adapter!!.itemCount == 2 }
        host.app.idle()
        assertEquals(listOf("Bob", "Running late"), rows().first())
    }
}
