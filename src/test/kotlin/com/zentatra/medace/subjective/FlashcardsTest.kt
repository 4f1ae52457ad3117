/*
 * Covers the "check your memory" row of the test-prep home: a three-card flashcard run, a workbook
 * page, and the list of flashcard decks. setUp logs in with TP before each test, so every test
 * starts by launching to the dashboard. Card turns are read through the back view's alpha, 1 when
 * the answer shows and 0 when the question shows. Next stays off until the answer has been turned
 * up. The last Next, the finish, and the second workbook submit both return to the home
 * destination. The deck list is reached by navigating to its destination directly, because no
 * screen leads to it.
 */
package com.zentatra.medace.subjective

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.checkyourmemory.flashcard.FlashCardFragment
import com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixFragment
import com.zentatra.medace.ui.peltetix.testprep.TPFlashCardListFragment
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

/** Job: flashcards and the workbook of the test-prep home's "check your memory" row; the flashcard decks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class FlashcardsTest {
    /**
     * Set in setUp, so each test gets its own harness.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
        // Login is in setUp here, so no test repeats it.
        DashboardUser.logIn(app, "TP")
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun flashcardsTurnOverAndPageToTheLastOne() {
        app.launchToDashboard()
        app.viewWithText("Flashcards")!!.performClick()
        val cards = app.onTop<FlashCardFragment>()
        val b = cards.binding
        assertEquals("Card 1 of 3", b.cardCount.text.toString())
        assertEquals("Nuclear envelope or nuclear membrane", b.layoutQuestion.tvQuestionType2.text.toString())
        // Next is off while only the question has been seen.
        assertFalse(b.btnNext.isEnabled)
        // Turned over: the answer side shows and Next is on.
        b.layoutQuestion.root.performClick()
        // The idle lets the turn run its course before alpha and text are read.
        app.idle(600)
        assertEquals(1f, b.containerBackView.alpha)
        assertEquals("Membrane that surrounds the nucleus of a cell.", b.layoutAnswer.tvQuestionType1.text.toString())
        assertTrue(b.layoutAnswer.tvQuestionType1.isShown)
        b.btnNext.performClick()
        app.idle(600)
        assertEquals("Card 2 of 3", b.cardCount.text.toString())
        // The second card shows its question text in the other field of the question layout.
        assertTrue(b.layoutQuestion.tvQuestionType1.isShown)
        assertEquals("Head & neck anatomy (including neuroanatomy)", b.layoutQuestion.tvQuestionType1.text.toString())
        b.layoutQuestion.root.performClick()
        app.idle(600)
        b.btnNext.performClick()
        app.idle(600)
        // On the third of three cards Next reads as finish.
        assertEquals(app.context.getString(R.string.finish), b.btnNext.text.toString())
        b.layoutQuestion.root.performClick()
        app.idle(600)
        b.btnNext.performClick()
        // Finishing the last card returns to the test-prep home.
        app.waitUntil { app.childNav().currentDestination?.id == R.id.tpDashboardFragment }
    }

    @Test
    fun aCardTurnedBackToItsQuestionTurnsNextOffAgain() {
        app.launchToDashboard()
        app.viewWithText("Flashcards")!!.performClick()
        val b = app.onTop<FlashCardFragment>().binding
        b.layoutQuestion.root.performClick()
        // Waits until the back view is fully shown before checking that Next is on.
        app.waitUntil { b.containerBackView.alpha == 1f }
        assertTrue(b.btnNext.isEnabled)
        // Turned back: the question side shows again, and Next waits for the answer once more.
        b.containerBackView.performClick()
        app.waitUntil { b.containerBackView.alpha == 0f }
        assertFalse(b.btnNext.isEnabled)
    }

    @Test
    fun aWorkbookPageIsMarkedDoneAndClosed() {
        app.launchToDashboard()
        app.viewWithText("Workbook")!!.performClick()
        val page = app.onTop<QuavaTixFragment>()
        // The prompt is the workbook string filled with the page's topic.
        assertTrue(texts(page.requireView()).contains(app.context.getString(R.string.learn_workbook_prompt, "Mitral Valve Disease")))
        page.binding.etAnswer.setText("Mid-diastolic murmur, loud S1, opening snap")
        page.binding.btnSubmit.performClick()
        // The first submit marks the page done: the answer locks and the completed note shows.
        app.idle()
        assertFalse(page.binding.etAnswer.isEnabled)
        assertTrue(page.binding.tvCompleted.isShown)
        // The second submit on a done page closes it and returns home.
        page.binding.btnSubmit.performClick()
        app.waitUntil { app.childNav().currentDestination?.id == R.id.tpDashboardFragment }
    }

    @Test
    fun theFlashcardDecksAreListed() {
        val activity = app.launchToDashboard()
        // Switches the bottom navigation to the alvaTroFragment tab before navigating inside it.
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.alvaTroFragment
        app.idle(300)
        // No screen links the deck list (no action or tap leads to it): it is opened by its destination.
        app.childNav().navigate(R.id.tpFlashCardListFragment)
        val decks = app.onTop<TPFlashCardListFragment>()
        // Waits for the last deck, then checks the others are present too.
        app.waitUntil { texts(decks.requireView()).contains("Flashcard-8") }
        assertTrue(texts(decks.requireView()).containsAll(listOf("Flashcard-1", "Flashcard-4", "Flashcard-6", "Flashcard-8")))
    }
}
