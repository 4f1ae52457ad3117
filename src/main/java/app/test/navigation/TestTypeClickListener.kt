/*
 * Switches the test screen between scheduled and custom tests on a click. Mode 0 selects
 * scheduled, and any other value selects custom. Both branches record the offering type on the
 * view model, change which recycler views are visible and tell the fragment which tab is active.
 * The scheduled branch only reads adapters already set on the fragment. The custom branch builds
 * three new list adapters on every click, joins them in a ConcatAdapter and installs it on the
 * custom recycler view.
 */
package app.test.navigation

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import api2.AppUtils
import app.binding.CustomTestBannerBinding
import app.binding.FragmentTestBinding
import app.binding.ItemTestBinding
import app.binding.NoCustomTestBinding
import app.ui.base.ItemActionHandler
import app.constants.QuestionType
import app.question.TopicDelegate
import app.testlist.CustomTestComingSoonDelegate
import app.testlist.CustomTestInfoDelegate
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.TestFragment
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import filters.buildEmptyItems
import filters.hide
import filters.show

class TestTypeClickListener(private val fragment: TestFragment, private val binding: FragmentTestBinding, private val mode:Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                fragment.testViewModel().offeringType = TestOfferingType.SCHEDULE
                binding.rvTestTypes.show()
                binding.rvTest.show()
                binding.rvCustomTest.hide()
                fragment.showScheduled(true)
                // This is true when the chip list has any entries and only chooses the message
                // text. Whether the schedule list has tests is passed separately as the second
                // argument.
                val showEmptyMessage = !fragment.testTypeAdapter.currentList.isEmpty()
                // scheduleTestAdapter is read here without the guard the response callback uses,
                // so it must be set before this branch runs.
                val showTestsList = !fragment.scheduleTestAdapter.currentList.isEmpty()
                val emptyMsg =
                    fragment.getString(if (showEmptyMessage) R.string.no_content_found else R.string.scheduled_test_coming_soon_no_content_available)
                fragment.showEmptyMessage(emptyMsg, showTestsList)
            }
            else -> {
                fragment.testViewModel().offeringType = TestOfferingType.CUSTOM
                binding.rvCustomTest.show()
                binding.rvTest.hide()
                binding.rvTestTypes.hide()
                fragment.showScheduled(false)

                // Set Async Adapters
                val customTestBannerAdapter = ItemListAdapter(
                    TestFragmentItemCallback(fragment, 0),
                    CustomTestComingSoonDelegate(
                        CustomTestBannerBinding.inflate(
                            LayoutInflater.from(
                                fragment.requireContext()
                            ), null
                        )
                    )
                )
                // The banner adapter is stored on the fragment because the ConcatAdapter below
                // reads it back from there, as it does the custom test adapter.
                fragment.customTestBannerAdapter = customTestBannerAdapter

                // Custom tests open like scheduled ones (the topic handler of TestFragmentItemCallback).
                val customTestAdapter = ItemListAdapter(
                    TestFragmentItemCallback(fragment, 1),
                    TopicDelegate(
                        ItemTestBinding.inflate(
                            LayoutInflater.from(
                                fragment.requireContext()
                            ), null
                        ),
                        if (AppUtils.isFirstProduct(fragment.testViewModel().product)) QuestionType.DESCRIPTIVE else QuestionType.MCQ,
                        false
                    )
                )
                fragment.customTestAdapter = customTestAdapter

                // The info row only explains custom tests; a tap does nothing.
                val customTestInfoAdapter = ItemListAdapter(
                    ItemActionHandler { _, _, _ -> },
                    CustomTestInfoDelegate(
                        NoCustomTestBinding.inflate(
                            LayoutInflater.from(
                                fragment.requireContext()
                            ), null
                        )
                    )
                )

                // Set Concat Adapter as the main adapter of recycler view
                fragment.concatAdapter = ConcatAdapter(
                    fragment.customTestBannerAdapter,
                    fragment.customTestAdapter,
                    customTestInfoAdapter
                )
                // Each custom-mode click replaces the adapters and the ConcatAdapter, so items
                // submitted earlier to the old instances are not carried over.
                fragment.binding.rvCustomTest.adapter = fragment.concatAdapter

                // Only the banner adapter is given items here; the custom test adapter starts
                // empty, and the no-data layout is hidden in custom mode.
                fragment.customTestBannerAdapter.submitList(buildEmptyItems<Any>(""))
                (fragment.binding).layoutNoDataFound.root.hide()
            }
        }
    }


}
