/*
 * Robolectric tests that drive the account tab's faculty directory and help screen. Each test gets
 * a fresh AppHarness, logs in through openAccountTab and opens an entry from the account menu. It
 * then taps, waits for the list or the network, and asserts on visible texts, logged server
 * requests or the callback JSON the test server stored for the user's phone. The callback tests
 * read that JSON's times in the default time zone. One of them first moves the default zone to New
 * York and puts the old zone back in finally.
 */
package com.zentatra.medace.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonParser
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.learn.tap
import com.zentatra.medace.learn.tapInDialog
import com.zentatra.medace.learn.tapMenu
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.subjective.tapRow
import com.zentatra.medace.subjective.texts
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.account.faculty.FacultyFragment
import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The faculty directory with its course filter, and the help screen with its call-back request. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class FacultyAndHelpTest {
    /**
     * Created anew in setUp for every test and stopped in tearDown, so no server state or
     * preferences carry over between tests.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Flattens the texts of each attached row in order, so three faculty rows give six strings: a
     * name, then its course. childCount counts only the rows the RecyclerView has laid out, so
     * rows scrolled off screen would be missing from the result.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }

    @Test
    fun facultyAreListedFilteredByCourseShownInDetailAndBackKeepsTheFilter() {
        app.openAccountTab("TP")
        val faculty = app.openEntry(R.string.my_faculty, R.id.facultyListFragment) as FacultyFragment
        val list = faculty.binding.recyclerView
        // The list is filled after the screen opens, so the test waits for three bound rows before
        // reading them.
        app.waitUntil { list.childCount == 3 }
        assertEquals(listOf("Dr. Asha Rao", "Anatomy", "Dr. Vikram Iyer", "Physiology", "Dr. Mira Sen", "Pharmacology"), rows(list))

        // The filter menu opens a dialog of courses, and picking Physiology should leave one row.
        app.tapMenu(R.id.menu_filter)
        app.tapInDialog("Physiology")
        app.waitUntil { list.childCount == 1 }
        assertEquals(listOf("Dr. Vikram Iyer", "Physiology"), rows(list))

        app.tapRow(list, "Dr. Vikram Iyer")
        app.waitForScreen(R.id.facultyDetailsFragment)
        assertTrue(AppHarness.visibleTexts(app.controller!!.get()).containsAll(
            listOf("Dr. Vikram Iyer", "Physiology", "Works on cardiac cycle and circulation.")))

        // Goes back the same way the system back key does, through the activity's dispatcher.
        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        // The binding is read again from the screen that waitForScreen returns, because the list
        // shown after going back need not be the same view object as before. Finding one
        // Physiology row there shows the filter outlived the detail screen.
        val back = (app.waitForScreen(R.id.facultyListFragment) as FacultyFragment).binding.recyclerView
        app.waitUntil { back.childCount == 1 }
        assertEquals(listOf("Dr. Vikram Iyer", "Physiology"), rows(back))
    }

    @Test
    fun helpShowsItsQuestionsByTopicAndSendsACallBackRequest() {
        app.openAccountTab("TP")
        val help = app.openEntry(R.string.torvaLin, R.id.torvaLinFragment) as TorvaLinFragment
        val questions = help.binding.rvSupport
        // All six questions are bound before any topic is picked. The Subscription topic then
        // narrows them to two.
        assertEquals(6, questions.adapter!!.itemCount)
        app.tap(app.context.getString(R.string.subscription))
        app.waitUntil { questions.adapter!!.itemCount == 2 }
        assertTrue(app.context.getString(R.string.can_i_share_subscription) in rows(questions))

        // Closing the request dialog sends nothing.
        app.tap(app.context.getString(R.string.get_a_call_back))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_close)!!.performClick()
        // Gives a request that was wrongly sent time to arrive before the log is checked for the
        // callback path.
        app.idle(300)
        assertFalse(app.server.requests().any { it.endsWith("subs/info/callback") })
        // No day or slot picked: the request is for today's first slot.
        app.tap(app.context.getString(R.string.get_a_call_back))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_request_a_call)!!.performClick()
        app.waitUntil { Stored.callbacks(app.server, DashboardUser.PHONE).isNotEmpty() }
        // single() also fails if more than one callback was stored, so the dialog that was closed
        // earlier left nothing behind here.
        val sent = JsonParser.parseString(Stored.callbacks(app.server, DashboardUser.PHONE).single()).asJsonObject
        assertEquals("CALLBACK", sent["type"].asString)
        // start_time is epoch milliseconds. Read in the default zone, it must fall on today's day
        // of year at hour 9.
        val start = Calendar.getInstance().apply { timeInMillis = sent["start_time"].asLong }
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR))
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY))
        // The slot lasts three hours: 3 × 3,600,000 = 10,800,000 ms, so a 9:00 start ends at
        // 12:00.
        assertEquals(sent["start_time"].asLong + 3 * 3600_000, sent["end_time"].asLong)
        app.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.context.getString(R.string.ld_callback_requested), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aTappedQuestionOpensItsAnswerAndRowsShownAfterAFilterStartClosed() {
        app.openAccountTab("TP")
        val questions = (app.openEntry(R.string.torvaLin, R.id.torvaLinFragment) as TorvaLinFragment).binding.rvSupport
        // One flag per bound row: true when that row's hidden answer view is VISIBLE, meaning the
        // question is opened.
        fun opened() = (0 until questions.childCount).map { questions.getChildAt(it).findViewById<View>(R.id.clhiddenView)!!.visibility == View.VISIBLE }
        app.waitUntil { questions.childCount > 1 }
        assertFalse(opened().any { it })
        // Clicks the card of the first row, which should open only that row's answer.
        questions.getChildAt(0).findViewById<View>(R.id.cvTorvaLin)!!.performClick()
        app.waitUntil { opened().first() }
        assertFalse(opened().drop(1).any { it })
        app.tap(app.context.getString(R.string.subscription))
        // Waits on both counts so that opened() reads the two rows bound for the filtered list and
        // not leftovers from the full list.
        app.waitUntil { questions.adapter!!.itemCount == 2 && questions.childCount == 2 }
        assertFalse(opened().any { it })
    }

    @Test
    fun aCallBackDayConfirmedWestOfUtcIsShownAndRequestedAsThatDay() {
        // The JVM-wide default zone is saved here and restored in finally, so later tests in the
        // same process are not shifted to New York.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            app.openAccountTab("TP")
            val help = app.openEntry(R.string.torvaLin, R.id.torvaLinFragment) as TorvaLinFragment
            app.tap(app.context.getString(R.string.subscription))
            app.waitUntil { help.binding.rvSupport.adapter!!.itemCount == 2 }
            app.tap(app.context.getString(R.string.get_a_call_back))
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.cv_date)!!.performClick()
            val fm = app.controller!!.get().supportFragmentManager
            // The date picker is a dialog fragment added under this tag to the activity's fragment
            // manager. Its view exists only after it is shown.
            app.waitUntil { fm.findFragmentByTag("CONTACT_DATE_PICKER")?.view != null }
            @Suppress("UNCHECKED_CAST")
            val picker = fm.findFragmentByTag("CONTACT_DATE_PICKER") as MaterialDatePicker<Long>
            // The day the picker holds, which it keeps as that day's UTC midnight.
            val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = picker.selection!! }
            picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
            app.idle()
            // Formats the picked day from its UTC fields as dd/MM/yyyy. MONTH is zero-based, hence
            // +1, and Locale.ROOT keeps the digits ASCII. In New York, UTC midnight falls at 19:00
            // or 20:00 of the day before, so reading the selection in local time would show the
            // wrong day.
            val text = String.format(Locale.ROOT, "%02d/%02d/%04d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR))
            assertEquals(text, dialog.findViewById<TextView>(R.id.tv_date)!!.text.toString())
            dialog.findViewById<View>(R.id.button_request_a_call)!!.performClick()
            app.waitUntil { Stored.callbacks(app.server, DashboardUser.PHONE).isNotEmpty() }
            val sent = JsonParser.parseString(Stored.callbacks(app.server, DashboardUser.PHONE).single()).asJsonObject
            val start = Calendar.getInstance().apply { timeInMillis = sent["start_time"].asLong }
            // The request start, read in the New York zone, must land on the same calendar day as
            // the label and at 9:00.
            assertEquals(text, String.format(Locale.ROOT, "%02d/%02d/%04d", start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.MONTH) + 1, start.get(Calendar.YEAR)))
            assertEquals(9, start.get(Calendar.HOUR_OF_DAY))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun chatWithUsOpensTheChatAsTheUserAndTheSupportAddressOpensAMail() {
        app.openAccountTab("TP")
        app.openEntry(R.string.torvaLin, R.id.torvaLinFragment)
        // Clears any chat user already set, so the checks below see only what tapping the chat
        // entry sets.
        Freshchat.resetUser(app.context)
        app.tap(app.context.getString(R.string.chat_with_us))
        val chat = Freshchat.getInstance(app.context)
        // The chat user gets the logged-in user's name, email and phone, and the product type is
        // sent as a user property.
        assertEquals(listOf(DashboardUser.NAME, "neha@example.com", DashboardUser.PHONE), chat.user.run { listOf(firstName, email, phone) })
        assertEquals("TP", chat.userProperties["productType"])

        val support = app.context.getString(R.string.support_manipal_medace_com)
        app.tap(support)
        // Tapping the support address starts a chooser that wraps a SENDTO intent. Only the part
        // of its data after the scheme is compared with the address.
        val chooser = shadowOf(app.controller!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(support, mail.data!!.schemeSpecificPart)
    }
}
