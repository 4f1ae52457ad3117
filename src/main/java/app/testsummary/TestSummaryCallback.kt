/*
 * Receives the results of two network calls for the test summary screen and writes them into the
 * screen's views and view model. kind, fixed at construction, picks the branch: 0 treats the
 * payload as a test summary and any other value as top ranks. Errors in both cases go to the base
 * class and then to screen.showError. A summary on page 0 with the "all" filter fills the
 * collapsing header and the view model's filtered summary. Every summary page then appends its
 * results to the shared selectedItems list, refreshes the adapter and moves currentPage to the
 * next offset, before optional analytics are sent.
 */
package app.testsummary

import android.widget.TextView
import android.widget.Toast
import api.ErrorHandlingCallback
import app.binding.TestSummaryCollapsingBinding
import app.binding.TestSummaryContentBinding
import chart.SliceData
import chart.SliceDataSet
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import chartutils.ChartUnits
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.mcq.RanksItem
import com.zentatra.medace.api.mcq.TestSummaryResponse
import com.zentatra.medace.api.mcq.TopRanksResponse
import com.zentatra.medace.ui.test.summary.tp.TPTestSummary
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import compat.ColorCompat
import filters.hide
import filters.show
import java.text.DecimalFormat

// kind 0 handles the test summary response, any other value the top ranks response.
class TestSummaryCallback(
    val screen: TPTestSummary,
    val kind: Int
) : ErrorHandlingCallback<Any?>(null, screen) {

    /**
     * The two branches differ only in the nullable cast of result to this kind's response type; a
     * null result passes either cast.
     */
    override fun onError(
        serverError: ServerError?,
        result: Any?,
        result2: Int?,
        exception: Throwable?
    ) {
        when (kind) {
            0 -> {
                super.onError(
                    serverError,
                    result as TestSummaryResponse?,
                    result2,
                    exception
                )
                // The screen is told after the base class and gets only the exception message,
                // which is null when no exception came with the error.
                screen.showError(serverError, exception?.message)
            }

            else -> {
                super.onError(
                    serverError,
                    result as TopRanksResponse?,
                    result2,
                    exception
                )
                screen.showError(serverError, exception?.message)
            }
        }
    }

    /**
     * The payload must match kind: a ranks response under kind 0, or a summary under any other
     * kind, fails the cast with ClassCastException.
     */
    override fun onSuccess(response: Any?) {
        when (kind) {
            0 -> {
                super.onSuccess(response as TestSummaryResponse?)
                // After the cast, response is smart-cast, so summaryResponse is null when either
                // the response or its summary is null; the code below then falls back to "0" or
                // skips the affected views.
                val summaryResponse = response?.summary
                screen.hideLoading()
                // Later pages and other filters skip the header entirely and only update the
                // question list below it.
                if (screen.summaryViewModel.currentPage == 0 && screen.summaryViewModel.filterType == "all") {
                    val collapsingBinding =
                        screen.collapsingContentBinding as TestSummaryCollapsingBinding
                    val context = screen.requireContext()
                    val testOffering = screen.args.testOfferingType
                    // entries and colors are filled in step, so the i-th color belongs to the i-th
                    // slice. Zero counts add neither: 4 correct, 0 incorrect and 2 skipped give
                    // two slices, green then gray.
                    val entries = ArrayList<PieEntry>()
                    val colors = ArrayList<Int>()
                    summaryResponse?.let {
                        if (it.correct > 0) {
                            entries.add(PieEntry(it.correct.toFloat(), 1))
                            colors.add(ColorCompat.getColor(context, R.color.green_4))
                        }
                        if (it.incorrect > 0) {
                            entries.add(PieEntry(it.incorrect.toFloat(), 1))
                            colors.add(ColorCompat.getColor(context, R.color.red_4))
                        }
                        // Practice tests put the not-visited count in the gray slice and other
                        // offerings put the skipped count there; at most one of the two is drawn.
                        if (testOffering == TestOfferingType.PRACTICE) {
                            if (it.notVisited > 0) {
                                entries.add(PieEntry(it.notVisited.toFloat(), 1))
                                colors.add(ColorCompat.getColor(context, R.color.gray10))
                            }
                        } else {
                            if (it.skip > 0) {
                                entries.add(PieEntry(it.skip.toFloat(), 1))
                                colors.add(ColorCompat.getColor(context, R.color.gray10))
                            }
                        }
                    }
                    // With a null summary both lists are empty, so the chart gets a data set
                    // without slices.
                    val dataSet = SliceDataSet(entries)
                    dataSet.apply {
                        sliceSpace = ChartUnits.dpToPixel(0f)
                        selectionShift = ChartUnits.dpToPixel(5f)
                        this.colors = colors
                        drawValues = false
                    }
                    val pieData = SliceData(dataSet)
                    collapsingBinding.piechartSummary.setData(pieData)
                    collapsingBinding.piechartSummary.setCenterTextProperty(
                        screen.getString(R.string.percentage_decimal, summaryResponse?.yourScore)
                    )
                    collapsingBinding.piechartSummary.invalidate()
                    collapsingBinding.tvCorrect.setCountWithLabel(
                        summaryResponse?.correct?.toDisplayString() ?: "0",
                        screen.getString(R.string.correct)
                    )
                    collapsingBinding.tvIncorrect.setCountWithLabel(
                        summaryResponse?.incorrect?.toDisplayString() ?: "0",
                        screen.getString(R.string.incorrect)
                    )

                    // The offering supplies the skipped entry as a result whose r is used as the
                    // display string and whose s is used as a string resource id; other types in
                    // either field make the casts throw.
                    val result =
                        screen.mTestOffering.skippedCountWithLabel(summaryResponse)
                    collapsingBinding.tvSkipped.setCountWithLabel(
                        result.r as String,
                        screen.getString((result.s as Number).toInt())
                    )
                    collapsingBinding.tvTestSubjectName.text =
                        summaryResponse?.title
                    // The submitted date is set and shown only when a summary exists; otherwise
                    // the view keeps whatever text and visibility it had.
                    summaryResponse?.let {
                        collapsingBinding.tvTestSubmittedDateTime.text =
                            screen.summaryViewModel.formatSubmittedDateTime(screen.requireContext(), it.endDate)
                        collapsingBinding.tvTestSubmittedDateTime.show()
                    }
                    // timeTaken is split with % 60 and / 60. 125 gives 2 minutes and 5 seconds,
                    // shown as "02m 05s"; under an hour the format is minutes and seconds.
                    collapsingBinding.tvDurationTakenToCompleteExam.text =
                        summaryResponse?.timeTaken?.let { time ->
                            val seconds = time % 60
                            val minutes = time / 60
                            // From 60 minutes up, seconds are dropped: 3725 gives 62 minutes, then
                            // 1 hour and 2 minutes, shown as "01h 02m".
                            if (minutes >= 60) {
                                val hours = minutes / 60
                                val minutesRemaining = minutes % 60
                                (if (hours < 10) "0" else "") + hours + "h " +
                                    (if (minutesRemaining < 10) "0" else "") + minutesRemaining + "m"
                            } else {
                                ("${minutes.toDisplayString()}m ${seconds.toDisplayString()}s")
                            }
                        }
                    // A null community average hides the whole group. Otherwise the value is shown
                    // as it is with a percent sign appended, and the group is made visible.
                    summaryResponse?.communityAverage?.let { averag ->
                        collapsingBinding.tvCommunityAverage.text =
                            "$averag%"
                        collapsingBinding.guessCommunityAverage.show()
                    } ?: collapsingBinding.guessCommunityAverage.hide()
                    collapsingBinding.tvGuessingCorrect.setCountWithLabel(
                        summaryResponse?.correctGuess?.toDisplayString() ?: "0",
                        screen.getString(R.string.correct)
                    )
                    val guessCount = summaryResponse?.guess
                    val correctGuessCount = summaryResponse?.correctGuess
                    // Incorrect guesses are derived as guess minus correctGuess, e.g. 8 and 5 give
                    // 3, shown as "03"; if either is null the label shows "0".
                    val incorrectGuessCount =
                        if (correctGuessCount != null && guessCount != null) guessCount - correctGuessCount else null
                    collapsingBinding.tvGuessingIncorrect.setCountWithLabel(
                        incorrectGuessCount?.toDisplayString() ?: "0",
                        screen.getString(R.string.incorrect)
                    )
                    collapsingBinding.tvTotalGuessedCount.text =
                        summaryResponse?.let { it.guess.toDisplayString() } ?: "0"

                    val testProgress = collapsingBinding.testProgress
                    // DecimalFormat with "#" keeps no fraction digits and rounds half-even, so
                    // 37.5 becomes "38" and 36.5 becomes "36" before toInt feeds the progress bar.
                    val guessPct = summaryResponse?.guessPct ?: 0.0
                    val roundedPct = DecimalFormat("#").format(guessPct)
                    MedAceProgressBar.applyProgressPercent(testProgress, roundedPct.toInt())
                    collapsingBinding.guessGroup.visibility = screen.mTestOffering.guessGroupVisibility()

                    screen.summaryViewModel.run {
                        if (filterType == "all") {
                            filterSummary.value = screen.mTestOffering.mapSummary(summaryResponse)
                        }
                    }

                    // The total question count is kept on the screen as scrollPosition only when a
                    // summary exists.
                    summaryResponse?.let { screen.scrollPosition = it.total }
                }

                // Empty only when a summary arrived with a non-null, empty results list; a missing
                // summary or a missing list counts as not empty and takes the else branch.
                val isResultsEmpty =
                    summaryResponse != null && summaryResponse.results?.isEmpty() == true
                // An empty first page shows the empty state and clears selectedItems. An empty
                // later page goes to the else branch and keeps the items already loaded.
                if (screen.summaryViewModel.currentPage == 0 && isResultsEmpty) {
                    (screen.contentBinding as TestSummaryContentBinding).emptyState.root.show()
                    (screen.contentBinding as TestSummaryContentBinding).rvQuestions.hide()
                    screen.summaryViewModel.selectedItems.clear()
                } else {
                    (screen.contentBinding as TestSummaryContentBinding).emptyState.root.hide()
                    (screen.contentBinding as TestSummaryContentBinding).rvQuestions.show()
                    // selectedItems accumulates across pages. Each response appends its results,
                    // the adapter gets a new ArrayList copy of the whole list, and
                    // notifyDataSetChanged rebinds every row.
                    summaryResponse?.results?.let { screen.summaryViewModel.selectedItems.addAll(it) }
                    screen.questionListAdapter.submitList(ArrayList<Any>(screen.summaryViewModel.selectedItems))
                    screen.questionListAdapter.notifyDataSetChanged()
                    screen.isViewCreated = false
                    // In the else branch summaryResponse is non-null, since a null summary makes
                    // the safe call yield null. A non-null nextOffset becomes currentPage, so a
                    // later response with a non-zero offset skips both the header and the
                    // empty-state branch.
                    if (summaryResponse?.nextOffset == null) {
                        screen.isLoading = true
                    } else {
                        screen.isLoading = false
                        screen.summaryViewModel.currentPage = summaryResponse.nextOffset
                    }
                }
                // When trackAnalytics is set the event is always sent; a null summary sends it
                // with an empty property map.
                if (screen.args.trackAnalytics) {
                    val testOffering = screen.mTestOffering
                    val subjectTitle = screen.args.subjectTitle
                    val chapterTitle = screen.args.chapterTitle
                    val trackEvent: (HashMap<String, Any?>) -> Unit = { properties ->
                        screen.trackTestSummaryEvent(properties)
                    }
                    val properties = HashMap<String, Any?>()
                    response?.summary?.let { summary ->
                        properties["subject_title"] = subjectTitle.toString()
                        properties["topic_title"] = summary.title
                        properties["chapter_title"] = chapterTitle.toString()
                        properties["pyq_mode"] = testOffering.pyqMode().analyticsValue
                        properties["total_questions"] = summary.all
                        properties["questions_answered"] = summary.answered
                        properties["questions_not_visited"] = summary.notVisited
                        properties["questions_guess_marked"] = summary.guess
                        properties["questions_marked_for_review"] = summary.markedView
                    }
                    trackEvent(properties)
                }
            }
            else -> {
                // A non-null response replaces both view-model lists. myRankList gets a single
                // item built from the user's score and rank plus the name stored under
                // PROFILE_NAME, and rankList gets the server's ranks. A null response leaves both
                // lists unchanged and shows a short toast.
                super.onSuccess(response as TopRanksResponse?)
                if (response != null) {
                    val model = screen.summaryViewModel
                    model.myRankList.value = mutableListOf(
                        RanksItem(
                            response.myScore,
                            model.preferences.getString("PROFILE_NAME", ""), response.myRank, ""
                        )
                    )
                    screen.summaryViewModel.rankList.value = response.ranks
                } else {
                    Toast.makeText(
                        screen.requireContext(),
                        screen.requireContext().resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

/** Shows "[count] [label]" (e.g. "05 Correct") in the summary's count labels. */
private fun TextView.setCountWithLabel(count: String, label: String) {
    // The count and label are passed already formatted, in that order, so callers pad counts with
    // toDisplayString before calling this.
    text = context.getString(R.string.tests_count_label, count, label)
}

/** A count or time part as shown in the summary: two digits at least ("05", "12"). */
private fun Number.toDisplayString(): String {
    // Goes through toLong, so fractions are cut toward zero first: 7.9 becomes "07". Negative
    // values and values from 10 up are printed unchanged, e.g. -3 gives "-3" and 125 gives "125".
    val value = toLong()
    return if (value in 0..9) "0$value" else value.toString()
}
