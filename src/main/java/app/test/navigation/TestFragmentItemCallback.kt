/*
 * Handles clicks for three kinds of list items on the test screen, with the kind fixed at
 * construction. A topic click shows an upgrade dialog for locked items and a toast for upcoming
 * ones. Otherwise it copies the topic's fields onto the fragment, reports the selection to the
 * view model, and navigates by product and progress status. A chapter-filter click builds a topic
 * list, stores the chosen position in the shared SelectionState, and pushes the list into the
 * fragment's adapters and empty state.
 */
package app.test.navigation

import androidx.navigation.ActionOnlyNavDirections
import api2.AppUtils
import app.dialog.DialogHelper
import app.listener.IndexedObjectListener
import app.render.TaskDispatcher
import com.zentatra.medace.R
import com.zentatra.medace.api.test.TestChapter
import com.zentatra.medace.api.test.Topic
import com.zentatra.medace.ui.test.TestFragment
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import directions.TestRequestFactory
import filters.ViewUtils
import testconfig.SelectionState

// kind: 0 = create custom test item, 1 = topic item, anything else = chapter filter item
class TestFragmentItemCallback(
    val fragment: TestFragment,
    val kind: Int
) : IndexedObjectListener {

    /**
     * obj is cast without checks, so the caller must pass a Topic for kind 1 and a TestChapter for
     * every kind other than 0; a mismatch throws ClassCastException. Kind 0 ignores both index and
     * obj.
     */
    override fun onItemClick(index: Int, obj: Any?) {
        when (kind) {
            0 -> {
                ViewUtils.navigate(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_testFragment_to_create_custom_test)
                )
            }
            1 -> {
                val item = obj as Topic

                // Only an explicit true locks the item, so a null isLock counts as unlocked.
                // Confirming the dialog runs a TaskDispatcher with code 19, and cancelling does
                // nothing.
                if (item.isLock == true) {
                    DialogHelper.showConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.upgrade_now),
                        fragment.getString(R.string.cancel),
                        fragment.getString(R.string.this_content_is_available_only_for_pro_users),
                        { TaskDispatcher(fragment, 19).invoke() },
                        {}
                    )
                } else {
                    // status 4: upcoming test
                    if (item.status == 4) {
                        ViewUtils.showToast(fragment.requireContext(), fragment.getString(
                            R.string.test_is_not_live_yet,
                            item.title
                        ))

                        // The selection is still reported for an upcoming test, but no fields are
                        // copied onto the fragment and no navigation happens.
                        fragment.viewModel.onTopicSelected(item, EventTrackingLambda(fragment, 1))
                    } else {
                        // This is set before onTopicSelected, which is passed
                        // fragment.selectedTopic rather than item.
                        fragment.selectedTopic = item
                        if (AppUtils.isFirstProduct(fragment.viewModel.selectedProduct)) {
                            // These fragment fields are shared state that the navigation actions
                            // below read back. A topic with no progress gets an empty block id and
                            // zero time spent, and a null test type becomes an empty string.
                            fragment.blockId = item.progress?.id ?: ""
                            fragment.seqId = item.id
                            fragment.topicName = item.title
                            fragment.timeSpent = item.progress?.timeSpent ?: 0L
                            fragment.duration = item.duration
                            fragment.scheduleTestType = item.testType ?: ""
                            fragment.courseId = item.courseId

                            fragment.viewModel.onTopicSelected(fragment.selectedTopic, EventTrackingLambda(fragment, 0))

                            // Only progress statuses 0 to 3 are handled. A null progress or any
                            // other status ends here, with the fields set and the selection
                            // reported but no navigation.
                            when (item.progress?.status) {
                                0 -> {
                                    fragment.startTest(item)
                                }
                                3 -> {
                                    ViewUtils.navigate(
                                        fragment,
                                        ActionTestFragmentToZenleVan(
                                            TestOfferingType.SCHEDULE,
                                            fragment.blockId,
                                            fragment.seqId,
                                            fragment.topicName,
                                            fragment.courseId,
                                            false,
                                            fragment.scheduleTestType
                                        )
                                    )
                                }
                                // The last argument is the topic's own status, not the progress
                                // status that chose this branch.
                                1, 2 -> {
                                    ViewUtils.navigate(
                                        fragment,
                                        ActionTestFragmentToTestSubjectiveFragment(
                                            TestOfferingType.SCHEDULE,
                                            fragment.blockId,
                                            fragment.seqId,
                                            fragment.courseId,
                                            fragment.topicName,
                                            fragment.duration,
                                            fragment.timeSpent,
                                            fragment.scheduleTestType,
                                            fragment.selectedTopic.status
                                        )
                                    )
                                }
                            }
                        } else {
                            // This copies the same fields as the first-product branch; only the
                            // tracking code and the destinations differ.
                            fragment.blockId = item.progress?.id ?: ""
                            fragment.seqId = item.id
                            fragment.topicName = item.title
                            fragment.timeSpent = item.progress?.timeSpent ?: 0L
                            fragment.duration = item.duration
                            fragment.scheduleTestType = item.testType ?: ""
                            fragment.courseId = item.courseId

                            fragment.viewModel.onTopicSelected(fragment.selectedTopic, EventTrackingLambda(fragment, 2))

                            when (item.progress?.status) {
                                0 -> {
                                    // The comparison is exact and case-sensitive, so only "Grand
                                    // Test" opens the instructions screen first. Any other type,
                                    // including null, starts the test directly.
                                    if (item.testType == "Grand Test") {
                                        ViewUtils.navigate(
                                            fragment,
                                            ActionTestFragmentToGTInstructionsFragment(item, fragment.courseId)
                                        )
                                    } else {
                                        fragment.startTest(item)
                                    }
                                }
                                3 -> {
                                    ViewUtils.navigate(
                                        fragment,
                                        ActionTestFragmentToTPTestSummary(
                                            testType = TestOfferingType.SCHEDULE,
                                            blockId = fragment.blockId,
                                            seqId = fragment.seqId,
                                            topicName = fragment.topicName,
                                            courseId = fragment.courseId,
                                            logCleverTap = false,
                                            scheduleTestType = fragment.scheduleTestType,
                                            chapterTitle = null,
                                            subjectTitle = null
                                        )
                                    )
                                }
                                // Unlike the first-product branch, the destination comes from
                                // TestRequestFactory, which also receives the raw test type with
                                // null mapped to an empty string.
                                1, 2 -> {
                                    ViewUtils.navigate(
                                        fragment,
                                        TestRequestFactory.create(
                                            TestOfferingType.SCHEDULE,
                                            fragment.blockId,
                                            fragment.seqId,
                                            fragment.courseId,
                                            fragment.topicName,
                                            fragment.duration,
                                            item.testType ?: "",
                                            fragment.timeSpent,
                                            fragment.scheduleTestType
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val item = obj as TestChapter

                // The ids "all", "inprogress" and "completed" are matched first; "all" asks for
                // topics at -1. Any other id selects a chapter by position shifted down by one, so
                // a click at index 3 asks for topics at 2.
                val list = when (item.id) {
                    "all" -> fragment.viewModel.getChapterTopics(-1)
                    "inprogress" -> {
                        // Flattens every chapter's topics in chapter order, keeping those whose
                        // topic status is 1 or 2. For example, chapters with statuses [1,3] and
                        // [2] yield two topics. Progress status is not consulted here.
                        val chapters = fragment.viewModel.chapters
                        val flattenList = ArrayList<Topic>()


                        for (chapter in chapters) {
                            val filteredTopics = chapter.topics.filter { t ->
                                t.status == 1 || t.status == 2
                            }
                            flattenList.addAll(filteredTopics)
                        }
                        flattenList
                    }
                    "completed" -> {
                        val chapters = fragment.viewModel.chapters

                        val flattenList = ArrayList<Topic>()

                        // Same flattening as above, keeping only topics with status 3.
                        for (chapter in chapters) {
                            val filteredTopics = chapter.topics.filter { t ->
                                t.status == 3
                            }


                            flattenList.addAll(filteredTopics)
                        }

                        flattenList
                    }
                    else -> fragment.viewModel.getChapterTopics(index - 1)
                }

                // The shared selected position is written first, then the type adapter is fully
                // rebound, and only after that is the new list submitted.
                SelectionState.selectedPosition = index
                fragment.testTypeAdapter.notifyDataSetChanged()
                fragment.scheduleTestAdapter.submitList(list)
                // The flag is true when the list holds at least one topic; a null or empty list
                // passes false along with the no-content message.
                fragment.updateEmptyState(
                    fragment.getString(R.string.no_content_found),
                    !list.isNullOrEmpty()
                )
            }
        }
    }
}
