/*
 * Drives the written test screen end to end under Robolectric: each case opens the test from the
 * Tests tab and waits for the start and review-list requests and the 1/2 counter, then acts on the
 * answer editor, the footer, the question grid and the submit dialog. Photo answers go through the
 * camera dialog, and the capture is faked by writing bytes to the uri the fragment handed out and
 * reporting success. The cases cover a full save-and-submit path, a submit refused after the
 * session has ended, an automatic submit when time runs out, and an upload the server refuses.
 */
package com.zentatra.medace.subjective

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.test.subjective.SubjectiveGridListBottomSheetFragment
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import com.zentatra.medace.ui.test.subjective.dordetro.DordeTroDialogFragment
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** Job: a written (BAQ) test: answers with a photo from the camera, the question grid, submit and time up. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SubjectiveTestTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** Opens the written test of the Upper Limb course from the Tests tab. */
    private fun openWrittenTest(): TestSubjectiveFragment {
        val activity = app.openTestsTab("BS")
        app.tapRow(activity.findViewById(R.id.rv_test)!!, "Upper limb written test")
        app.waitForRequests("POST learn/api/v1/mcq/start", "POST learn/api/v1/baq/review/list")
        val test = app.onTop<TestSubjectiveFragment>()
        // 1/2 is the counter of the first of two questions, so waiting for it means the question
        // is bound before the caller reads the view.
        app.waitUntil { texts(test.requireView()).contains("1/2") }
        return test
    }

    /** The image button of the answer's toolbar, then "take a photo" in the dialog it opens. */
    private fun attachPhoto(test: TestSubjectiveFragment, bytes: ByteArray) {
        // Granted before the tap so that the camera path is not stopped by a missing permission.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
        test.binding.answerEditor.refToolbarImageRef!!.style.imageView.performClick()
        app.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtTakePhoto)!!.performClick()
        app.idle()
        // This must come after the take-photo tap, because takePhoto consumes the capture intent
        // that tap started and writes the bytes to the file named by the fragment's photoUri.
        app.takePhoto(test.photoUri, bytes)
    }

    @Test
    fun anAnswerWithAPhotoIsUploadedSavedAndSubmittedAndTheSummaryCountsIt() {
        val test = openWrittenTest()
        assertTrue(texts(test.requireView()).contains("Draw and label the brachial plexus and name the branches of each cord."))
        // A 4096-byte varying pattern, so the byte-for-byte comparison below would catch an upload
        // that was truncated or altered.
        val photo = ByteArray(4096) { (it % 251).toByte() }
        attachPhoto(test, photo)
        app.waitForRequests("POST learn/api/v1/baq/upload/answer_image")
        val editor = test.binding.answerEditor.binding.editor
        app.waitUntil { editor.html.contains("<img") }
        // The server kept the photo under the address the answer now shows.
        val src = Regex("src=\"([^\"]+)\"").find(editor.html)!!.groupValues[1]
        assertArrayEquals(photo, Stored.file(app.server, src.removePrefix(app.server.baseUrl())))
        editor.append("Roots C5 to T1")
        // On question 1 the primary button saves the answer and moves on, so the test waits for
        // the save request and then for the 2/2 counter.
        test.binding.footer.primaryButton.performClick()
        app.waitForRequests("POST learn/api/v1/mcq/test/save")
        app.waitUntil { texts(test.requireView()).contains("2/2") }

        // The grid counts the saved answer and moves back to question 1, which shows it again.
        test.binding.header.extraView.performClick()
        val grid = app.onTop<SubjectiveGridListBottomSheetFragment>()
        app.waitForRequests("POST learn/api/v1/baq/review/grid")
        // questions_ob_number_cb formatted with 2 is the grid's total of questions.
        assertTrue(grid.shownTexts().contains(app.context.getString(R.string.questions_ob_number_cb, 2)))
        assertEquals("1", grid.binding.testSubjectiveQuesStatus.secondaryView.let { (it as android.widget.TextView).text.toString() })
        grid.binding.rvQuestions.getChildAt(0).performClick()
        app.waitUntil { texts(test.requireView()).contains("1/2") }
        // Going back binds question 1 again, and both the image address and the text must be
        // restored from the saved answer; the HTML serves as the failure message for the text
        // check.
        assertTrue(editor.html.contains(src))
        assertTrue(editor.html, editor.text.toString().contains("Roots C5 to T1"))

        // Question 2, then Submit: the dialog shows the counts and submits on yes.
        test.binding.footer.primaryButton.performClick()
        app.waitUntil { texts(test.requireView()).contains("2/2") }
        editor.setText("Rotator cuff, labrum and ligaments")
        // On the last question the primary button opens the submit dialog instead of moving on.
        test.binding.footer.primaryButton.performClick()
        val submit = app.onTop<DordeTroDialogFragment>()
        // Waits for the answered label, which appears once the dialog has its counts.
        app.waitUntil { submit.shownTexts().contains(app.context.getString(R.string.tests_answered)) }
        assertEquals("2", submit.viewBinding.answered.primaryView.text.toString())
        submit.binding.btnYes.performClick()
        // The yes button sends the submit and then loads the summary, which is reached as the
        // zenleVan destination.
        app.waitForRequests("POST learn/api/v1/mcq/test/submit", "POST learn/api/v1/baq/summary")
        app.waitUntil { app.childNav().currentDestination?.id == R.id.zenleVan }
        val summary = texts(app.childFragments().last().requireView())
        // The summary's texts serve as the failure message; the summary must show both answers
        // counted.
        assertTrue(summary.toString(), summary.contains("2 " + app.context.getString(R.string.tests_answered)))
    }

    @Test
    fun aSubmitRefusedForAnEndedSessionEndsAtLogin() {
        val test = openWrittenTest()
        val editor = test.binding.answerEditor.binding.editor
        editor.setText("Roots C5 to T1")
        test.binding.footer.primaryButton.performClick()
        app.waitUntil { texts(test.requireView()).contains("2/2") }
        editor.setText("Rotator cuff, labrum and ligaments")
        test.binding.footer.primaryButton.performClick()
        val submit = app.onTop<DordeTroDialogFragment>()
        // Waiting for the yes button first means the dialog loaded while the session was still
        // valid.
        app.waitUntil { submit.binding.btnYes.visibility == View.VISIBLE }
        // A month later the refresh token has ended too: the submit is refused with code 1003.
        app.server.advanceClock(31L * 24 * 3600)
        submit.binding.btnYes.performClick()
        // The destination is read from the activity's top-level nav controller, because login is
        // not one of the dashboard's child destinations.
        app.waitUntil { app.nav(app.controller!!.get()).currentDestination?.id in setOf(R.id.loginFragment, R.id.loginBottomSheetFragment) }
        // Since the default is empty, this passes whether the token was removed or blanked.
        assertEquals("", app.prefs().getString("ACCESS_TOKEN", ""))
    }

    @Test
    fun whenTheTimeRunsOutTheTestIsSubmitted() {
        openWrittenTest()
        // 30 minutes of the test's clock pass, then the times-up dialog's pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30).plusSeconds(6))
        app.waitForRequests("POST learn/api/v1/mcq/test/submit")
        app.waitUntil { app.childNav().currentDestination?.id == R.id.zenleVan }
    }

    @Test
    fun aFailedUploadShowsTheErrorAndLeavesTheAnswerWithoutThePhoto() {
        val test = openWrittenTest()
        // The camera wrote nothing: the server refuses the empty picture.
        attachPhoto(test, ByteArray(0))
        app.waitForRequests("POST learn/api/v1/baq/upload/answer_image")
        app.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // After a refused upload, no image tag may reach the editor.
        assertFalse(test.binding.answerEditor.binding.editor.html.contains("<img"))
        // The footer's primary button is also expected to be disabled in this state.
        assertFalse(test.binding.footer.primaryButton.isEnabled)
    }
}
