/*
 * One Robolectric test of the MCQ of the day on the test-prep home. It gives the question an
 * image, waits for the question to load and reads the single MCQ from the home adapter. It then
 * opens the question, answers wrongly and checks the card colours and the explanation. Finally it
 * opens the image and checks that its URL reaches the zoom screen as an argument.
 */
package com.zentatra.medace.dashboard

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MCQS
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: answering the MCQ of the day from the test-prep home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class McqOfTheDayTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aWrongAnswerIsShownNextToTheRightOneAndTheImageOpensLarge() {
        DashboardUser.logIn(app, "TP")
        // Gives the day's question an image, which the zoom step at the end clicks.
        app.server.setMcqOfTheDayImage("mcq/today")
        val activity = app.launchToDashboard()
        app.waitForRequests("GET dashboard/api/v1/mcq/today")
        app.waitUntil { activity.findViewById<View>(R.id.btn_mcq_try_answering)?.isShown == true }
        // The adapter's single item is the question the rest of the test expects to see and
        // answer.
        val mcq = (app.childScreen() as TPDashBoardFragment).mcqAdapter!!.currentList.single() as MCQS
        activity.findViewById<View>(R.id.btn_mcq_try_answering)!!.performClick()
        app.idle(500)
        assertEquals(R.id.mcqFragment, app.childNav().currentDestination!!.id)
        assertTrue(AppHarness.visibleTexts(activity).contains(mcq.question.text.orEmpty()))

        val options = activity.findViewById<RecyclerView>(R.id.rv_mcq_options)!!
        // The first option whose key differs from the correct one is clicked as the wrong answer.
        // The test needs at least one such option.
        val wrong = mcq.options.indexOfFirst { it.optKey != mcq.correctOption }
        val right = mcq.options.indexOfFirst { it.optKey == mcq.correctOption }
        options.findViewHolderForAdapterPosition(wrong)!!.itemView.performClick()
        app.waitForRequests("POST med-orch/api/v1/mcq/answer")
        app.idle(500)
        // The stroke colour of an option's card is how the screen marks it right or wrong.
        fun stroke(position: Int) = options.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<MaterialCardView>(R.id.mcq_option)!!.strokeColor
        assertEquals(ContextCompat.getColor(activity, R.color.ld_wrong), stroke(wrong))
        // After a single wrong answer, both the chosen option and the correct one are marked.
        assertEquals(ContextCompat.getColor(activity, R.color.ld_correct), stroke(right))
        assertTrue(activity.findViewById<View>(R.id.web_view_explanation)!!.isShown)

        // The question's image opens full screen.
        activity.findViewById<View>(R.id.iv_mcq_title_image)!!.performClick()
        app.idle(300)
        assertEquals(R.id.zoomImageViewFragment, app.childNav().currentDestination!!.id)
        // The zoom screen receives the question's image URL as its imgUrl argument.
        assertEquals(mcq.question.imgUrl, app.childNav().currentBackStackEntry!!.arguments!!.getString("imgUrl"))
    }
}
