/*
 * Walks the custom-test builder from the tests tab through subject and chapter choice, test
 * settings and the review screen. openBuilder returns the subjects screen; settings looks up the
 * settings fragment on each call instead of keeping one. The builder's bottom primary button moves
 * from subjects to settings, and the progress bar's button moves from settings to review. The
 * checks read view bindings directly: selection flags, seek-bar maximum, switch state, and the
 * texts built from string resources with their arguments. The first settings option of each
 * section is chosen through chooseFirstTypeAndTopic.
 */
package com.zentatra.medace.subjective

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.model.ct.CTChaptersModel
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.test.TestFragment
import com.zentatra.medace.ui.test.customtest.CTChapterSelectionBottomSheet
import com.zentatra.medace.ui.test.customtest.CTReviewFragment
import com.zentatra.medace.ui.test.customtest.CTSubjectTopicSelectionFragment
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: building a custom test: subjects and chapters, settings, review. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class CustomTestTest {
    /**
     * Set in setUp, so each test gets its own harness.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** Tests tab, Custom tests, Create custom test: the subjects screen. */
    private fun openBuilder(product: String): CTSubjectTopicSelectionFragment {
        // The product code decides which product's tests tab is opened; the tests use "BS" and
        // "TP".
        app.openTestsTab(product)
        app.onTop<TestFragment>().binding.customButton.performClick()
        app.idle()
        app.viewWithText(app.context.getString(R.string.create_custom_test))!!.performClick()
        return app.onTop()
    }

    /**
     * Looked up on each call rather than held, so every step reads the fragment then on top.
     */
    private fun settings(): CTTestSettingsFragment = app.onTop()

    /** Settings: the first question type, then the first topic category. */
    private fun chooseFirstTypeAndTopic() {
        // Index 0 is the first option of each section; idle lets the choice apply before the next
        // section is used.
        settings().binding.typeSection.primaryView.getChildAt(0).performClick()
        app.idle()
        settings().binding.topicSection.primaryView.getChildAt(0).performClick()
        app.idle()
    }

    @Test
    fun chosenSubjectsChaptersAndSettingsLeadToTheReview() {
        val subjects = openBuilder("BS")
        // Lists only the texts found under the subjects screen's own view.
        assertTrue(texts(subjects.requireView()).containsAll(listOf("Anatomy", "Physiology", "Forensic Medicine")))
        // Anatomy's chapters: all start ticked; one is unticked.
        app.viewWithText(app.context.getString(R.string.all_topics))!!.performClick()
        // All topics opens the chapter sheet for the first subject, Anatomy.
        val sheet = app.onTop<CTChapterSelectionBottomSheet>()
        assertTrue(sheet.shownTexts().containsAll(listOf("Anatomy", "General Anatomy", "Head and Neck", "Neuroanatomy", "Histology")))
        // The second chapter row is tapped, so only the second of the four flags turns false.
        sheet.binding.rvChapters.getChildAt(1).performClick()
        app.idle()
        assertEquals(listOf(true, false, true, true), sheet.chapterAdapter!!.currentList.map { (it as CTChaptersModel).isSelected })
        sheet.binding.btnDone.performClick()
        app.idle()
        // Chapters are confirmed with Done, then the primary button moves on to settings.
        app.onTop<CTSubjectTopicSelectionFragment>().binding.bottomLayout.btnPrimary.performClick()

        // Settings: question type, topic category, difficulty, the timer.
        chooseFirstTypeAndTopic()
        // The BS question range is shown as "5-10".
        assertEquals(app.context.getString(R.string.max_question_bs, "5-10"), settings().binding.tvMaxQuestions.text.toString())
        // Index 1 of difficulty; the review below shows it as "Medium".
        settings().binding.difficultySection.primaryView.getChildAt(1).performClick()
        settings().binding.timerSwitch.performClick()
        app.idle()
        // The timer note is built from 5 and the minutes string.
        assertTrue(texts(settings().requireView()).contains(app.context.getString(R.string.timer_note_bs, 5, app.context.getString(R.string.mints))))
        (settings().binding.progressBar.button as android.view.View).performClick()

        val review = app.onTop<CTReviewFragment>()
        assertEquals(R.id.ctTestReview, app.childNav().currentDestination!!.id)
        val shown = texts(review.requireView())
        // The shown list is the failure message, so a failing run prints what the review showed.
        assertTrue(shown.toString(), shown.containsAll(listOf("BAQ", "Medium", "All", app.context.getString(R.string.start_test))))
    }

    @Test
    fun goingBackToPracticeModeTurnsTheTimerOff() {
        // For TP the builder moves straight on to settings, with no chapters chosen.
        openBuilder("TP").binding.bottomLayout.btnPrimary.performClick()
        chooseFirstTypeAndTopic()
        // Test mode with the timer on, then back to practice mode.
        (settings().binding.testSection.secondaryView as android.view.View).performClick()
        settings().binding.timerSwitch.performClick()
        app.idle()
        assertTrue(settings().binding.tvTimerNote.isShown)
        (settings().binding.practiceSection.secondaryView as android.view.View).performClick()
        app.idle()
        assertFalse(settings().binding.timerSwitch.isChecked)
        assertFalse(settings().binding.tvTimerNote.isShown)
    }

    @Test
    fun theNumberOfQuestionsOffersTheRangeOfTheChosenTopicCategory() {
        openBuilder("TP").binding.bottomLayout.btnPrimary.performClick()
        chooseFirstTypeAndTopic()
        // Must know: 25 to 100 in steps of 25; other categories: 10 to 50 in steps of 10.
        assertEquals(app.context.getString(R.string.max_question_tp, "25/50/75/100"), settings().binding.tvMaxQuestions.text.toString())
        assertEquals(75, settings().binding.seekNumberOfQuestion.max)
        // The second topic category swaps both the text and the seek bar's range.
        settings().binding.topicSection.primaryView.getChildAt(1).performClick()
        app.idle()
        assertEquals(app.context.getString(R.string.max_question_tp, "10/20/30/40/50"), settings().binding.tvMaxQuestions.text.toString())
        assertEquals(40, settings().binding.seekNumberOfQuestion.max)
    }
}
