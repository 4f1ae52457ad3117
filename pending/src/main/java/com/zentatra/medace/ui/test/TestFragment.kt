package com.zentatra.medace.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.m_2
import api2.AppUtils
import app.binding.FragmentTestBinding
import app.binding.ItemTestBinding
import app.binding.ItemTestTypeBinding
import app.constants.QuestionType
import app.question.TestChapterDelegate
import app.question.TopicDelegate
import app.test.navigation.TestResponseCallback
import app.test.navigation.TestTypeClickListener
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.api.test.TestChapter
import com.zentatra.medace.api.test.Topic
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import com.zentatra.medace.ui.common.component.MedAceTextView
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import dagger.hilt.android.AndroidEntryPoint
import filters.hide
import filters.navigateTo
import filters.show
import kotlinx.coroutines.launch

/**
 * Lists scheduled and custom tests, and adds a search action to the activity menu while the
 * fragment is resumed.
 */
@AndroidEntryPoint
class TestFragment() : BaseFragment<FragmentTestBinding>(),
    MenuProvider {

    private lateinit var testTypeAdapter: ItemListAdapter<Any>
    private lateinit var scheduleTestAdapter: ItemListAdapter<Any>
    private var customTestAdapter: ItemListAdapter<Any>? = null
    private var pastTestAdapter: ItemListAdapter<Any>? = null

    private val testViewModel: TestViewModel by viewModels()
    private val basicScienceViewModel: BasicScienceDashboardViewModel by activityViewModels()

    private var scrollListener: m_2? = null
    private var lastClickTime: Long = 0
    private var pendingPosition: Int = DEFAULT_POSITION
    private var selectedTopic: Topic? = null

    private var testNameArg = ""
    private var testTypeArg = ""
    private var testCategoryArg = ""
    private var testStatusArg = ""
    private var messageArg = ""
    override fun initViews() {
        // Tapping a row sets offeringType. A TestChapter selects CUSTOM and anything else selects
        // SCHEDULE. updateTestList reads this value to decide which list to toggle.
        testTypeAdapter =
            ItemListAdapter({ position: Int, item: Any ->
                testViewModel.offeringType = if (item is TestChapter) {
                    TestOfferingType.CUSTOM
                } else {
                    TestOfferingType.SCHEDULE
                }

            }, TestChapterDelegate(
                ItemTestTypeBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            ))
        binding.testTypeList.adapter = testTypeAdapter
        scheduleTestAdapter =
            ItemListAdapter({ position: Int, item: Any ->
                if (item is Topic) startTest(item)
            }, TopicDelegate(
                ItemTestBinding.inflate(LayoutInflater.from(requireContext()), null, false),
                if (AppUtils.isFirstProduct(testViewModel.prefsUtils)) QuestionType.DESCRIPTIVE else QuestionType.MCQ,
                true
            ))
        binding.rvTest.adapter = scheduleTestAdapter
        // Both buttons share TestTypeClickListener, and the int tells them apart: 0 is schedule
        // and 1 is custom.
        binding.scheduleButton.setOnClickListener(
            TestTypeClickListener(
                this,
                binding,
                0
            )
        )
        binding.customButton.setOnClickListener(TestTypeClickListener(this, binding, 1))


        // callback will be called only when the lifecycle state is at least RESUMED and will
        // be removed when the view is destroyed automatically
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // These ints match the TestViewModelFunction indices behind each state: 0 is the test
        // list, 1 is custom and 2 is schedule.
        testViewModel.testListState.observe(viewLifecycleOwner, TestResponseCallback(this, 0).observer)
        testViewModel.scheduleState.observe(viewLifecycleOwner, TestResponseCallback(this, 2).observer)
        testViewModel.customState.observe(viewLifecycleOwner, TestResponseCallback(this, 1).observer)
        val model = testViewModel
        // viewModelScope runs on the main thread, so setting value directly is allowed. The fetch
        // is tied to the view model, not to this view.
        model.viewModelScope.launch {
            model.testListSource.value = model.testRepository.fetchTests()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
        menuInflater.inflate(R.menu.search_menu, menu)

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.searchMenuItem -> {
                val model: BaseViewModel = testViewModel
                val subscriptionCode = basicScienceViewModel.selectedSubscriptionCode()
                // If the key is missing, the default "BS" is used. A null result becomes "" and
                // takes the non-BS branch.
                val product = model.getPreferences().getString("PRODUCT_CHOOSEN", "BS") ?: ""
                // A "BS" product searches "med-orch" with the selected subscription code. Any
                // other product searches "learn" with no code.
                val (cameFrom, actionUrl, searchCode) = if (product == "BS") {
                    Triple(product, "med-orch", subscriptionCode)
                } else {
                    Triple(product, "learn", null)
                }
                navigateTo(TestFragmentDirections.actionOpenTpSearchFromTest(
                    cameFrom,
                    actionUrl,
                    searchCode
                ))
                // Returning true marks the search item as consumed. Any other item returns false
                // so other menu providers can handle it.
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.menu_test), "")
        // This resets to SCHEDULE on every view creation, so a custom selection does not survive
        // view recreation.
        testViewModel.offeringType = TestOfferingType.SCHEDULE
    }

    override val viewModel: BaseViewModel
        get() = testViewModel

    /**
     * Only the list for the current offeringType is toggled, and the other list keeps its
     * visibility. Both modes share one empty state.
     */
    fun updateTestList(message: String, listFound: Boolean) {
        if (testViewModel.offeringType == TestOfferingType.SCHEDULE) {
            if (listFound) {
                binding.rvTest.show()
                binding.emptyState.root.hide()
            } else {
                binding.rvTest.hide()
                binding.emptyState.root.show()
                (binding.emptyState.message as MedAceTextView).text = message
            }
        } else {
            if (listFound) {
                binding.rvCustomTest.show()
                binding.emptyState.root.hide()
            } else {
                binding.rvCustomTest.hide()
                binding.emptyState.root.show()
                (binding.emptyState.message as MedAceTextView).text = message
            }
        }

    }

    /**
     * Passing true highlights the schedule button and passing false highlights the custom button.
     */
    fun updateProgramSelection(testType: Boolean) {
        if (testType) {
            binding.scheduleButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.selected_program_shape
            )
            binding.customButton
                .background = ContextCompat.getDrawable(
                requireContext(), R.drawable.unselected_program_shape
            )
        } else {
            binding.scheduleButton.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.unselected_program_shape
            )
            binding.customButton
                .background = ContextCompat.getDrawable(
                requireContext(), R.drawable.selected_program_shape
            )
        }

    }

    private fun startTest(topic: Topic) {
        val request = TestStartRequest(
            topic.id,
            topic.progress?.id ?: "",
            TestOfferingType.TEST.value
        )
        val model = testViewModel
        model.viewModelScope.launch {
            model.mcqApi.startTest(request)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these stops the fragment from holding the destroyed view hierarchy after
        // onDestroyView.
        _binding = null
        scrollListener = null
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTestBinding
        get() = FragmentTestBinding::inflate
    override val progressBar: View
        get() = binding.header.root

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
