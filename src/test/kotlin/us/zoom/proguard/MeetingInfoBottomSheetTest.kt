/*
 * Initializes the meeting SDK, joins a meeting with a fixed number and passcode, and builds the
 * meeting activity from the intent that join started. It then shows the meeting-info sheet on that
 * activity and reads its views. openSheet carries this whole sequence, so each test only adjusts
 * settings beforehand and checks views afterwards. tearDown finishes and destroys the activity,
 * leaves the meeting and clears the hidden-ID flag, because the SDK and settings singletons
 * outlive each test.
 */
package us.zoom.proguard

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.MyNewMeetingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams
import us.zoom.videomeetings.R

/**
 * The meeting-info sheet the SDK shows on its meeting screen: the joined meeting's number and
 * passcode, its encryption, and the number copied on a long press of the invite link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MeetingInfoBottomSheetTest {
    private lateinit var app: AppHarness
    /**
     * Nullable because a test can fail before the activity exists, which is why tearDown uses safe
     * calls.
     */
    private var meeting: ActivityController<MyNewMeetingActivity>? = null

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() {
        meeting?.get()?.finish()
        meeting?.pause()?.stop()?.destroy()
        ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(false)
        // Resets the singleton flag the hidden-ID test sets, so the next test sees the number
        // again.
        MeetingSettingsManager.getInstance().setMeetingIdHidden(false)
        app.stop()
    }

    private fun openSheet(): View {
        val sdk = ZoomSDK.getInstance()
        sdk.initialize(app.context, null, ZoomSDKInitParams().apply { jwtToken = "jwt" })
        // Registers MyNewMeetingActivity as the meeting screen, so the join below starts that
        // activity.
        sdk.zoomUIService.setNewMeetingUI(MyNewMeetingActivity::class.java)
        val join = JoinMeetingParams().apply { meetingNo = "123 456 7890"; displayName = "Asha"; password = "pw42" }
        // The join must return 0 before the started intent is read; otherwise the next step would
        // find no activity.
        assertEquals(0, sdk.meetingService.joinMeetingWithParams(app.context, join, null))
        val started = shadowOf(app.context as Application).nextStartedActivity
        meeting = Robolectric.buildActivity(MyNewMeetingActivity::class.java, started).setup()

        // show only queues the fragment transaction; idle commits it before the sheet is looked up
        // by its TAG.
        MeetingInfoBottomSheetImpl.show(meeting!!.get().supportFragmentManager)
        app.idle()
        val sheet = meeting!!.get().supportFragmentManager.findFragmentByTag(MeetingInfoBottomSheetImpl.TAG) as MeetingInfoBottomSheet
        return sheet.requireView()
    }

    @Test
    fun sheetShowsTheJoinedMeetingAndCopiesItsNumber() {
        val view = openSheet()
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        assertEquals("123 456 7890", text(R.id.txtMeetingIdContent))
        assertEquals("pw42", text(R.id.txtPasswordContent))
        // With a passcode given at join, its row is visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.passwordContainer)!!.visibility)
        assertEquals(app.context.getString(R.string.zm_encryption_enabled_211920), text(R.id.encryptionType))

        // performLongClick is true only if a long-click listener handled the press.
        assertTrue(view.findViewById<View>(R.id.txtInviteLinkContent)!!.performLongClick())
        val clipboard = app.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard receives the meeting number exactly as entered, spaces included, rather
        // than a link.
        assertEquals("123 456 7890", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aHiddenMeetingIdIsNeitherShownNorAnnounced() {
        // Set before openSheet, so the sheet is built with the ID hidden.
        MeetingSettingsManager.getInstance().setMeetingIdHidden(true)
        val id = openSheet().findViewById<TextView>(R.id.txtMeetingIdContent)!!
        // Hidden means both the shown text and the accessibility description are empty, so a
        // screen reader gets nothing either.
        assertEquals("", id.text.toString())
        assertNull(id.contentDescription)
    }
}
