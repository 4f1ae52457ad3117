/*
 * Shows the tests screen: chapter chips and scheduled tests in two RecyclerViews, buttons to
 * switch between scheduled and custom tests, and a search menu item. initViews builds the adapters
 * with callbacks that get this fragment and a mode number, and observes the view model's course,
 * start and schedule LiveData through TestResponseCallback. It then launches the first course
 * load, and onViewCreated reloads when the view comes back. The public fields and helpers, such as
 * selectedTopic, blockId, showEmptyMessage and startTest, are read and called by those callbacks,
 * so renaming them or narrowing their visibility changes how the screen behaves.
 */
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import api2.AppUtils
import app.binding.FragmentTestBinding
import app.binding.ItemTestBinding
import app.binding.ItemTestTypeBinding
import app.constants.QuestionType
import app.question.TestChapterDelegate
import app.question.TopicDelegate
import app.pelviren.internal.asBlock
import app.test.navigation.SetTestStatusSuspend
import app.test.navigation.TestFragmentItemCallback
import app.test.navigation.TestResponseCallback
import app.test.navigation.ActionOpenTpSearchFromTest
import app.test.navigation.TestTypeClickListener
import app.ui.adapters.ItemListAdapter
import app.test.navigation.BaseHiltTestFragment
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
 * Also acts as the MenuProvider for its own search item, registered in initViews.
 */
@AndroidEntryPoint
class TestFragment() : BaseHiltTestFragment<FragmentTestBinding>(),
    MenuProvider {

    /** The chapter chips above the scheduled tests ("all", each chapter, in progress, completed). */
    lateinit var testTypeAdapter: ItemListAdapter

    /** The scheduled tests of the selected chip. */
    lateinit var scheduleTestAdapter: ItemListAdapter

    /** The custom-test tab: banner, the user's custom tests and the info row, in concatAdapter. */
    lateinit var customTestBannerAdapter: ItemListAdapter
    lateinit var customTestAdapter: ItemListAdapter
    var concatAdapter: ConcatAdapter? = null

    /**
     * The rename stops the delegate's generated getter from clashing with the public viewModel
     * getter, which is itself renamed to getTestListViewModel.
     */
    @get:JvmName("testListViewModelDelegate")
    private val testListViewModel: TestViewModel by viewModels()
    /**
     * Shared with the activity, so the search action sees the subscription code chosen on the
     * dashboard.
     */
    private val basicScienceViewModel: BasicScienceDashboardViewModel by activityViewModels()

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /** The test the user tapped last, and its fields the start and open actions read. */
    lateinit var selectedTopic: Topic
    /**
     * These stay empty, or zero, until the item callbacks fill them from a tapped test.
     */
    var blockId = ""
    var seqId = ""
    var courseId = ""
    var topicName = ""
    var scheduleTestType = ""
    var timeSpent = 0L
    var duration = 0

    @get:JvmName("getTestListViewModel")
    val viewModel: TestViewModel
        get() = testListViewModel

    /**
     * Both methods return the same instance as viewModel, under the names other callers use.
     */
    fun testViewModel(): TestViewModel = testListViewModel

    fun getTestViewModel(): TestViewModel = testListViewModel

    override fun getViewModel(): BaseViewModel = testListViewModel

    override fun initViews() {
        // Mode 2 is used for the chapter chips and mode 1 for the scheduled tests, so the same
        // callback class can tell the two lists apart.
        testTypeAdapter = ItemListAdapter(
            TestFragmentItemCallback(this, 2),
            TestChapterDelegate(ItemTestTypeBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.rvTestTypes.adapter = testTypeAdapter
        scheduleTestAdapter = ItemListAdapter(
            TestFragmentItemCallback(this, 1),
            TopicDelegate(
                ItemTestBinding.inflate(LayoutInflater.from(requireContext()), null),
                if (AppUtils.isFirstProduct(testListViewModel.prefsUtils)) QuestionType.DESCRIPTIVE else QuestionType.MCQ,
                true
            )
        )
        binding.rvTest.adapter = scheduleTestAdapter
        // Mode 0 switches to scheduled tests and mode 1 to custom tests; the listener also
        // receives the binding so it can change both lists.
        binding.scheduleButton.setOnClickListener(TestTypeClickListener(this, binding, 0))
        binding.customButton.setOnClickListener(TestTypeClickListener(this, binding, 1))

        // The search action is shown only while this screen is resumed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The modes match TestResponseCallback: 0 the test courses, 1 a started test, 2 the
        // scheduled tests of a course.
        testListViewModel.testListState.observe(viewLifecycleOwner, TestResponseCallback(this, 0).observer)
        testListViewModel.startTestState.observe(viewLifecycleOwner, TestResponseCallback(this, 1).observer)
        testListViewModel.scheduleState.observe(viewLifecycleOwner, TestResponseCallback(this, 2).observer)
        // The view model is captured in a local so it can be passed to the suspend block that is
        // launched in its own scope.
        val model = testListViewModel
        // Asks for the test courses ("TEST"); the first course's tests are loaded next.
        model.viewModelScope.launch(block = asBlock(SetTestStatusSuspend(model, null)))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
        menuInflater.inflate(R.menu.search_menu, menu)

    /**
     * Only the search item is handled; any other item returns false, so other handlers still get
     * it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.searchMenuItem -> {
                val model: BaseViewModel = testListViewModel
                val subscriptionCode = basicScienceViewModel.selectedSubscriptionCode()
                // A missing preference gives "BS", which leads to ("BS", "med-orch", subscription
                // code). A stored null becomes "", and it or any value other than "BS" leads to
                // (value, "learn", null).
                val product = model.getPreferences().getString("PRODUCT_CHOOSEN", "BS") ?: ""
                val (cameFrom, actionUrl, searchCode) = if (product == "BS") {
                    Triple(product, "med-orch", subscriptionCode)
                } else {
                    Triple(product, "learn", null)
                }
                navigateTo(ActionOpenTpSearchFromTest(cameFrom, actionUrl, searchCode))
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.menu_test), "")
        // This is reset on every new view, so showEmptyMessage starts by targeting the scheduled
        // list.
        testListViewModel.offeringType = TestOfferingType.SCHEDULE
        // Back on the kept view (from a test, its summary or its instructions): the tests are
        // loaded again, so a paused or submitted test shows its new state.
        if (viewShownBefore) testListViewModel.loadTests()
        viewShownBefore = true
    }

    /**
     * Lives on the fragment instance rather than the view, so it stays true while the fragment is
     * kept on the back stack. It is false on the first creation, which avoids a second load on top
     * of the one initViews launches.
     */
    private var viewShownBefore = false

    /**
     * The list is chosen by offeringType: for SCHEDULE with listFound false, rvTest is hidden and
     * the empty state shows the message; any other type affects rvCustomTest.
     */
    fun showEmptyMessage(message: String, listFound: Boolean) {
        val list = if (testListViewModel.offeringType == TestOfferingType.SCHEDULE) binding.rvTest else binding.rvCustomTest
        if (listFound) {
            list.show()
            binding.emptyState.root.hide()
        } else {
            list.hide()
            binding.emptyState.root.show()
            (binding.emptyState.message as MedAceTextView).text = message
        }
    }

    fun updateEmptyState(message: String, listFound: Boolean) = showEmptyMessage(message, listFound)

    /**
     * The scheduled and custom buttons always get opposite backgrounds, so exactly one of them
     * looks selected.
     */
    fun showScheduled(scheduled: Boolean) {
        val selected = ContextCompat.getDrawable(requireContext(), R.drawable.selected_program_shape)
        val unselected = ContextCompat.getDrawable(requireContext(), R.drawable.unselected_program_shape)
        binding.scheduleButton.background = if (scheduled) selected else unselected
        binding.customButton.background = if (scheduled) unselected else selected
    }

    /** Starts [topic]; the response opens the test screen (TestResponseCallback mode 1). */
    fun startTest(topic: Topic) {
        // A topic without progress sends an empty progress id, and the offering type is always
        // TEST.
        val request = TestStartRequest(
            topic.id,
            topic.progress?.id ?: "",
            TestOfferingType.TEST.value
        )
        testListViewModel.startTest(request)
    }

    /**
     * The listener reference is dropped along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener = null
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTestBinding
        get() = FragmentTestBinding::inflate

    /**
     * The header view serves as this screen's progress indicator for the base class.
     */
    override fun getProgressBar(): View =
        binding.header.root
}
