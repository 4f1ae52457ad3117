/*
 * Robolectric tests that seed a chat host with a person, messages and reminders in its messenger,
 * open the reminders fragment and read each row of the reminder list as text. Each test builds a
 * new ChatHost before it runs and stops it afterwards, so seeded data does not carry over between
 * tests. Each row check first waits for the adapter's item count and then idles. Rows are read by
 * adapter position, and a missing view holder would fail the non-null assertions.
 */
package com.belrozo.chat

import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.MMChatActivity
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMRemindersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.TimeFormatUtil
import us.zoom.videomeetings.R

/**
 * The reminders list shows the messenger's reminders with their times; one removed leaves the list;
 * "Go to message" opens the reminder's chat at its message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RemindersTest {
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun showsRemindersWithTimesAndDropsARemovedOne() {
        host.person("bob@chat", "Bob")
        host.message("bob@chat", "m1", "bob@chat", "Send the slides", 1_000)
        host.message("bob@chat", "m2", "bob@chat", "Book the room", 2_000)
        // The first reminder time is a fixed epoch millisecond value and the second is one hour
        // later (3_600_000 ms), so the two rows show different formatted times.
        val at = 1_700_000_000_000L
        // The third argument repeats the time given to m1 (1_000), and removeReminder below is
        // called with the same session and time.
        host.messenger.addReminder(IMProtos.ReminderInfo("bob@chat", "m1", 1_000, at))
        host.messenger.addReminder(IMProtos.ReminderInfo("bob@chat", "m2", 2_000, at + 3_600_000))

        val controller = host.open(MMRemindersFragment::class.java)
        val list = controller.get().findViewById<RecyclerView>(R.id.reminderList)!!
        // Each row must hold exactly one text; single() throws if a row shows none or several.
        fun rows() = (0 until list.adapter!!.itemCount).map { ChatHost.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).single() }
        host.app.waitUntil { list.adapter!!.itemCount == 2 }
        host.app.idle()
        // Expected times go through the same formatting utility and context as the app, so the
        // assertion does not depend on a fixed time format.
        val time = { t: Long -> TimeFormatUtil.formatMessageTime(host.app.context, t) }
        assertEquals(listOf("Send the slides · ${time(at)}", "Book the room · ${time(at + 3_600_000)}"), rows())

        host.messenger.removeReminder("bob@chat", 1_000)
        // The pause and resume cycle comes before the wait for one row, so the test expects the
        // list to reload on resume rather than on the removal alone.
        controller.pause().resume()
        host.app.waitUntil { list.adapter!!.itemCount == 1 }
        host.app.idle()
        assertEquals(listOf("Book the room · ${time(at + 3_600_000)}"), rows())
    }

    @Test
    fun goToMessageOpensTheRemindersChatAtItsMessage() {
        host.person("bob@chat", "Bob")
        host.message("bob@chat", "m1", "bob@chat", "Send the slides", 1_000)
        host.messenger.addReminder(IMProtos.ReminderInfo("bob@chat", "m1", 1_000, 1_700_000_000_000L))
        val controller = host.open(MMRemindersFragment::class.java)
        val list = controller.get().findViewById<RecyclerView>(R.id.reminderList)!!
        host.app.waitUntil { list.adapter!!.itemCount == 1 }
        host.app.idle()

        // Clicking the row is expected to bring up a dialog with a "Go to message" row, and idle
        // lets it show before the host taps that row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.app.idle()
        host.tapDialogRow("Go to message")

        // The chat screen is not launched directly. Its intent is taken from the activity's
        // started list and then built below, so its contents can be checked.
        val chat = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MMChatActivity::class.java.name, chat.component!!.className)
        assertEquals("m1", chat.getStringExtra("messageId"))
        val screen = Robolectric.buildActivity(MMChatActivity::class.java, chat).setup()
        assertEquals(listOf("Bob"), ChatHost.texts(screen.get().findViewById(android.R.id.content)!!))
        // The chat activity is built outside the host, so the test takes it through the rest of
        // its lifecycle itself.
        screen.pause().stop().destroy()
    }
}
