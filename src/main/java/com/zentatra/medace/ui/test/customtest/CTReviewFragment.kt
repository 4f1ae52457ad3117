/*
 * Summary screen shown after subjects are picked and before a custom test starts. initViews marks
 * the earlier steps as done in the header and fills the labels and values of the detail rows. Both
 * switch on AppUtils.isFirstProduct, using the preference store from CTReviewViewModel. One mode
 * shows the extra info card and the content6 row; the other fills in test type and the daily and
 * monthly counts instead. All detail values are fixed literals set in this method.
 */
package com.zentatra.medace.ui.test.customtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import api2.AppUtils
import app.binding.ReviewFragmentBinding
import app.customtest.HiltCTReviewFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import filters.hide
import filters.setUnderlinedText
import filters.show

@AndroidEntryPoint
class CTReviewFragment : HiltCTReviewFragment<ReviewFragmentBinding>() {

    /**
     * Scoped to this fragment, unlike the nav-graph-scoped create-test model; it is used only for
     * its preference store.
     */
    private val viewModel: CTReviewViewModel by viewModels()

    companion object {
        private const val defaultIndex = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ReviewFragmentBinding
        get() = ReviewFragmentBinding::inflate

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun initViews() {
        binding.headerLayout.apply {
            content4.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.day_night_gray2_white8
                )
            )
            content5.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.day_night_black6_white12
                )
            )
            label.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.day_night_gray2_white8
                )
            )
            // content2 and content3 get the completed check while content1 gets the progress
            // slider image.
            content2.setImageResource(R.drawable.ic_check_completed)
            content1.setImageResource(R.drawable.ic_slider_bg_progress)
            content3.setImageResource(R.drawable.ic_check_completed)

            content4.text = getString(R.string.test_settings)
            // Same mode test as the subject screen uses, so the step label matches the one shown
            // there.
            label.text = getString(
                if (AppUtils.isFirstProduct(viewModel.prefsUtils))
                    R.string.select_subject_topic
                else
                    R.string.select_subject_chapters
            )
        }

        binding.bottomLayout.apply {
            btnPrimary.isEnabled = true
            btnPrimary.text = getString(R.string.start_test)
            // The discard link is hidden, yet its click would still go back through the activity's
            // back handling if it were shown later.
            tvDiscardTest.setUnderlinedText(getString(R.string.discard_test))
            tvDiscardTest.hide()
            tvDiscardTest.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        binding.detailsLayout.apply {
            content5.secondaryView.text = getString(R.string.test_code)
            content1.secondaryView.text = getString(R.string.no_of_questions)
            content4.secondaryView.text = getString(R.string.subjects_selected)
            content7.secondaryView.text =
                getString(R.string.topic_category)

            // The mode decides what the second, third and sixth rows mean.
            if (AppUtils.isFirstProduct(viewModel.prefsUtils)) {
                content2.secondaryView.text = getString(R.string.qbank_type)
                content3.secondaryView.text = getString(R.string.difficulty_level)
                content6.root.show()
            } else {
                content2.secondaryView.text = getString(R.string.qbank_selected)
                content3.secondaryView.text = getString(R.string.question_mode)
                content6.secondaryView.text = getString(R.string.test_type)
            }
        }

        binding.apply {
            detailsLayout.apply {
                content5.tertiaryView.text = "CT202309001"
                content1.tertiaryView.text = "25"
                // Values follow the same mode split as the labels above, so each row's value
                // matches its label.
                if (AppUtils.isFirstProduct(viewModel.prefsUtils)) {
                    content4.tertiaryView.text = "04"
                    content2.tertiaryView.text = "BAQ"
                    content3.tertiaryView.text = "Medium"
                    content6.root.show()
                    content7.tertiaryView.text = "All"
                    addInfoCard.show()
                } else {
                    content4.tertiaryView.text = "04"
                    content2.tertiaryView.text = "PYQs, Post QB"
                    content3.tertiaryView.text = "Incorrect"
                    content6.tertiaryView.text = "Test Mode"
                    content7.tertiaryView.text = "Must Know"
                    addInfoCard.hide()
                    // Format arguments fill the two counts in each string resource.
                    tvTodayCount.text = getString(R.string.todays_custom_test_count, 1, 10)
                    tvMonthCount.text = getString(R.string.this_month_custom_test_count, 20, 100)
                }
            }
            tvCreatedOn.text = "Created on: 12 Feb 2023, 3:45 PM"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created, the screen gets a back button and the create-custom-test
        // title, with an empty second argument.
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.create_your_custom_test), "")
    }

}
