/*
 * Robolectric test that opens the compose-shortcut customising fragment for one chat session and
 * reads the names in its list. It then moves an entry through the adapter, clicks one row's
 * checkbox and presses back. The saved order and hidden flags are read from the messenger
 * afterwards, so the assertions rely on the save happening by the time the screen is finishing.
 */
package com.belrozo.chat

import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.fragment.MMCustomizeComposeShortcutsFragment
import com.belrozo.videobox.fragment.MMCustomizeComposeShortcutsFragmentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ComposeShortcutsAdapter
import us.zoom.videomeetings.R

/** The compose-box shortcuts are listed; moving one and switching one off is kept by the messenger. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShortcutsTest {
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun listsShortcutsAndKeepsTheOrderAndSwitchedOffOnes() {
        host.person("bob@chat", "Bob")
        // The session id argument ties the screen to bob's chat, which is seeded on the line
        // above.
        val controller = host.open(MMCustomizeComposeShortcutsFragmentImpl::class.java, Bundle().apply { putString(MMCustomizeComposeShortcutsFragment.ARG_SESSION_ID, "bob@chat") })
        val list = controller.get().findViewById<RecyclerView>(R.id.shortcutsRV)!!
        // The first text in each row is taken as the shortcut's name.
        fun names() = (0 until list.adapter!!.itemCount).map { ChatHost.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).first() }
        host.app.waitUntil { list.adapter!!.itemCount > 0 }
        host.app.idle()
        assertEquals(listOf("Camera", "Photo", "File", "GIF", "Video Meeting", "Video Message", "Invite to Meeting"), names())

        (list.adapter as ComposeShortcutsAdapter).onItemMove(0, 1)
        host.app.idle()
        // Position 3 holds GIF both before and after the move, because swapping positions 0 and 1
        // leaves the later rows where they were.
        val gif = list.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup
        (0 until gif.childCount).map { gif.getChildAt(it) }.filterIsInstance<CheckBox>().single().performClick()
        // Back ends the screen, and the test waits for it to be finishing before it reads what was
        // saved.
        controller.get().onBackPressed()
        host.app.waitUntil { controller.get().isFinishing }

        val saved = host.messenger.customizedComposeShortcuts!!.customizedComposeShortcutsList
        // Seven ids are expected, one for each listed shortcut, in the order kept after the move.
        assertEquals(listOf("2", "3", "9", "10", "5", "8", "11"), saved.map { it.shortcutId })
        // Only one saved entry is expected to be hidden, after the single checkbox click.
        assertEquals(listOf("10"), saved.filter { it.isHide }.map { it.shortcutId })
        assertTrue(saved.all { it.isInternal })
    }
}
