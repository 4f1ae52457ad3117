/*
 * Stands in for many small one-argument lambdas: `caseId` is fixed at construction and picks the
 * branch, and `target` is cast to whatever class that branch expects, so a mismatched pair throws
 * ClassCastException on the first call. The `Function1` `invoke` casts the argument and either
 * returns a use-case result (a LiveData or a Boolean) or does UI work and returns Unit. For list,
 * boolean and pair arguments it hands off to the typed overloads. `loadData` serves the two
 * branches that ignore their argument. `BaseViewModel` uses case 0 as its `switchMap` function, so
 * each new (version, platform) pair starts a fresh update check.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCountRequest
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.api.mcq.McqAnswerRequest
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.api.studyplan.response.Chapter
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.api.userdelete.UserLogoutRequest
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.payment.factory.PaymentType
import com.zentatra.medace.ui.account.AccountViewModel
import com.zentatra.medace.ui.account.faculty.FacultyFragment
import com.zentatra.medace.ui.account.faculty.FacultyViewModel
import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment
import com.zentatra.medace.ui.account.torvalin.TorvaLinViewModel
import com.zentatra.medace.ui.account.subscription.SubscriptionsListViewModel
import com.zentatra.medace.ui.bookmark.BookMarkBottomSheetViewModel
import com.zentatra.medace.ui.dissection.BSDissectionListFragment
import com.zentatra.medace.ui.dissection.DissectionVideoModulesFragment
import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetFragment
import com.zentatra.medace.ui.feedback.FeedbackViewModel
import com.zentatra.medace.ui.lms.LMSViewModel
import com.zentatra.medace.ui.mcq.MCQViewModel
import com.zentatra.medace.ui.peltetix.testprep.TPSubjectLandingViewModel
import com.zentatra.medace.ui.peltetix.testprep.AlvaTroViewModel
import com.zentatra.medace.ui.notes.NotesDialogFragment
import com.zentatra.medace.ui.policy.PolicyFragment
import com.zentatra.medace.ui.pyqs.TestModeViewModel
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackDialogFragment
import com.zentatra.medace.ui.session.SessionDetailsFragment
import com.zentatra.medace.ui.studyplan.StudyPlanContentsBottomSheet
import com.zentatra.medace.ui.studyplan.StudyPlannerFilterBottomSheetFragment
import com.zentatra.medace.ui.studyplan.ViewCurrentStudyPlanFragment
import com.zentatra.medace.ui.studyplan.ViewStudyPlanContentsBottomSheet
import com.zentatra.medace.ui.studyplan.overduetask.ViewSPOverdueContentsBottomSheet
import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsAlertBottomSheet
import com.zentatra.medace.ui.subscription.checkout.options.CheckOutOptionsBottomSheet
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment
import extensions.gone
import extensions.setNavigationResult
import kotlin.jvm.internal.Lambda
import api2.AppUtils

/**
 * Shared single-argument callback; [caseId] selects the behaviour and [target] is the
 * fragment, view model or model the callback acts on.
 */
class CallbackDispatcher(val target: Any, val caseId: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Case 4 sends the student-support call-back request. Every other id ends up here and is
     * treated as SubscriptionDetailsFragment. Both pair elements must be Numbers; an Int or a Long
     * works, but a null or non-numeric element throws.
     */
    fun invoke(pair: Pair<*, *>) {
        // The generic `invoke` sends case 4 here, and every id it does not list otherwise. Both
        // branches build the same request and differ only in which view model receives it.
        when (caseId) {
            4 -> {
                val vm = (target as TorvaLinFragment).torvaLinViewModel
                // Worked example: `Pair(12, 34L)` becomes `CallBackSupport("CALLBACK", 12L, 34L)`.
                // Setting `value` requires the main thread.
                vm.callBackRequest.value = CallBackSupport(
                    "CALLBACK",
                    (pair.first as Number).toLong(),
                    (pair.second as Number).toLong()
                )
            }

            else -> {
                val vm = (target as SubscriptionDetailsFragment).viewModel
                vm.callbackRequest.value = CallBackSupport(
                    "CALLBACK",
                    (pair.first as Number).toLong(),
                    (pair.second as Number).toLong()
                )
            }
        }
    }

    /**
     * The generic `invoke` reaches this for cases 8, 9, 10, 18, 22, 23 and 25. Case 25 has no
     * branch of its own and lands in `else`. The cast to `List<Nothing>?` lets one unchecked value
     * go to adapters of any element type, so the element types are not checked here.
     */
    fun invoke(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val items = list as List<Nothing>?
        when (caseId) {
            // The dissection screens change their list in place later, so the adapter gets a copy.
            8 -> {
                (target as BSDissectionListFragment).adapter.submitList(items?.toList())
            }

            9 -> {
                (target as DissectionVideoModulesFragment).adapter
                    .submitList(items?.toList())
            }

            // The progress bar is hidden and the button re-enabled whatever list arrives,
            // including null.
            10 -> {
                val binder = target as VideoDownloadBottomSheetFragment
                binder.binding.progressBar.gone()
                binder.mAdapter.submitList(items)
                binder.binding.downloadButton.isEnabled = true
            }

            18 -> (target as PolicyFragment).rootBigArray.submitList(items)

            22 -> {
                (target as StudyPlanContentsBottomSheet).adapter?.submitList(items)
            }

            // Unlike the other list cases, a null list throws here because of `!!`.
            23 -> {
                (target as StudyPlannerFilterBottomSheetFragment).submitList(items!!)
            }

            else -> {
                (target as ViewStudyPlanContentsBottomSheet).adapter?.submitList(items)
            }
        }
    }

    /**
     * Case 17 arrives from the generic `invoke`, and so does case 20 through `else`. A null value
     * throws at `!!`.
     */
    fun invoke(enabled: Boolean?) {
        when (caseId) {
            17 -> {
                (target as NotesDialogFragment).binding.saveButton.isEnabled = enabled!!
            }

            else -> {
                (target as ReportFeedbackDialogFragment).binding.submitButton.isEnabled = enabled!!
            }
        }
    }

    /**
     * Returns the result only for the use-case branches: 0, 1, 3, 5, 6, 7, 11 to 16 and 19. Every
     * other branch ends at the final `return Unit`.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Both pair elements must be Strings, or the cast throws. `generalUC` builds a new
            // `GeneralUseCase` on each read.
            0 -> {
                val pair = p1 as Pair<*, *>
                val generalUC = (target as BaseViewModel).generalUC
                return generalUC.checkAppUpdate(
                    pair.first as String,
                    pair.second as String
                )
            }

            1 -> {
                return (target as AccountViewModel).authUseCase.userLogoutCall(p1 as UserLogoutRequest)
            }

            // Records the chosen course and refreshes the filter icon only when the menu exists.
            // It then filters the current faculty list without a new query.
            2 -> {
                val item = p1 as CourseItem
                val fragment = target as FacultyFragment
                val vm = fragment.facultyViewModel
                vm.selectedCourse.value = item
                fragment.filterMenu?.let { fragment.updateFilterIcon(it.findItem(R.id.menu_filter)) }

                // An empty `courseId` keeps every faculty; otherwise faculties are matched by
                // course title. For example, a course titled "Anatomy" keeps only entries whose
                // `course` is "Anatomy". If `filteredQuery` holds no Resource with a list, `list`
                // is null.
                @Suppress("UNCHECKED_CAST")
                val list = ((vm.filteredQuery.value as? data.resource.Resource<*>)?.data as? List<com.zentatra.medace.data.room.entities.TpUser>)?.let { items ->
                    if (item.courseId.isEmpty()) items
                    else items.filter { it.course == item.title }
                }
                fragment.itemAdapter.submitList(list)
                // A null list counts as not empty, so the flag passed is false.
                fragment.showEmptyState(fragment.getString(R.string.no_faculty), list?.isEmpty() ?: false)
            }

            3 -> {
                return (target as FacultyViewModel).openEdxUseCase.invoke(false)
            }

            4 -> {
                invoke(p1 as Pair<*, *>)
            }

            5 -> {
                return (target as TorvaLinViewModel).subscriptionUseCase.submitCallBackSupport(
                    p1 as CallBackSupport
                )
            }

            // Case 6 and case 16 both ignore `p1`; `loadData` picks the source from `caseId`.
            6 -> {
                return loadData()
            }
            7 -> {
                return (target as BookMarkBottomSheetViewModel).bookMarkUseCase.createBookmark(
                    p1 as CreateBookmarkRequest
                )
            }

            8 -> {
                invoke(p1 as List<*>?)
            }

            9 -> {
                invoke(p1 as List<*>?)
            }

            10 -> {
                invoke(p1 as List<*>?)
            }

            11 -> {
                return (target as FeedbackViewModel).repository.sendFeedback(p1 as CommonFeedbackRequest)
            }

            // True when the subscription has a course with the same id. For example, id 5 against
            // course ids [3, 5] gives true, and an empty course list gives false.
            12 -> {
                val course = p1 as Courses
                val list = (target as Subscriptions).courses
                return list.firstOrNull { course.id == it.id } != null
            }

            13 -> {
                return (target as LMSViewModel).brileRelUseCase.submitUserEvent(p1 as BrileRelUserEventRequest)
            }

            14 -> {
                val request = p1 as McqAnswerRequest
                return (target as MCQViewModel).mcqUseCase.submitMcqAnswer(request)
            }

            15 -> {
                return (target as TPSubjectLandingViewModel).bookMarkUseCase.tpSubjectBookmarkCount(p1 as TpSubjectBookMarkCountRequest)
            }

            16 -> {
                return loadData()
            }

            17 -> {
                invoke(p1 as Boolean?)
            }

            18 -> invoke(p1 as List<*>?)

            19 -> {
                return (target as TestModeViewModel).mcqUseCase.startTest(p1 as TestStartRequest)
            }

            20 -> {
                invoke(p1 as Boolean?)
            }
            // Type 2 means a row in the previous-sessions list, found by `position`, which must
            // lie inside `currentList`. Any other type updates the session currently shown.
            21 -> {
                val data = p1 as WebViewRequestModel
                val fragment = target as SessionDetailsFragment
                // The bookmark id is written into the existing object in place. No new list or
                // value is posted here.
                if (data.type == 2) {
                    (fragment.previousSessionsAdapter.currentList[data.position] as com.zentatra.medace.api.home.SessionsModel).apply {
                        bookmarkId = data.bookmarkId
                    }
                } else {
                    // If no session details are loaded, the safe call leaves nothing to update.
                    fragment.viewModel.sessionDetails.value?.apply {
                        bookmarkId = data.bookmarkId
                    }
                }
            }

            22 -> {
                invoke(p1 as List<*>?)
            }

            23 -> {
                invoke(p1 as List<*>?)
            }

            // Chapter id "-1" stands for all chapters. For example, "-1" submits every chapter of
            // the plan, while "c2" submits only the chapter whose id is "c2".
            24 -> {
                val fragment = target as ViewCurrentStudyPlanFragment
                val viewModel = fragment.viewModel
                val selectedChapter = p1 as Chapter

                viewModel.selectedChapter.value = selectedChapter

                fragment.adapter?.submitList(
                    if (selectedChapter.id == "-1")
                        viewModel.studyPlan.value?.chapters
                    else
                        viewModel.studyPlan.value?.chapters?.filter { it.id == selectedChapter.id }
                )

                // Uses the same test as the list choice above, so the flag and the list shown
                // always agree.
                viewModel.isFiltered = selectedChapter.id != "-1"
                fragment.refreshFilter(R.id.viewCurrentStudyPlanFragment)
            }

            25 -> {
                invoke(p1 as List<*>?)
            }

            // The argument must be a Number; it becomes a Long and goes in as the third parameter,
            // next to the fixed zeros and null.
            26 -> {
                ViewSPOverdueContentsBottomSheet.updateOverdueTask(
                    0,
                    0,
                    (p1 as Number).toLong(),
                    target as ViewSPOverdueContentsBottomSheet,
                    null
                )
            }

            // "continue_clicked" posts `true` under that same key, and "learn_more_clicked" opens
            // the help-centre URL. Any string, known or not, dismisses the sheet afterwards.
            27 -> {
                val option = p1 as String
                if (option == "continue_clicked")
                    (target as CheckOutOptionsAlertBottomSheet).setNavigationResult(option, true)
                if (option == "learn_more_clicked")
                    AppUtils.openUrl(
                        (target as CheckOutOptionsAlertBottomSheet).requireContext(),
                        (target as CheckOutOptionsAlertBottomSheet).getString(R.string.google_help_center_url)
                    )
                (target as CheckOutOptionsAlertBottomSheet).dismiss()
            }

            // The chosen `PaymentType` is posted before dismissing, so the result is set while the
            // sheet is still attached.
            28 -> {
                (target as CheckOutOptionsBottomSheet).setNavigationResult("selected_payment_option", p1 as PaymentType)
                (target as CheckOutOptionsBottomSheet).dismiss()
            }

            else -> {
                // Ids above 28 or below 0 land here, so the target must be a
                // `SubscriptionDetailsFragment` and the argument a pair of Numbers.
                invoke(p1 as Pair<*, *>)
            }
        }
        return Unit
    }

    /**
     * Case 6 reads the subscription list. Every other id, in practice 16, casts `target` to
     * `AlvaTroViewModel` for its bookmark count.
     */
    fun loadData(): LiveData<*> {
        when (caseId) {
            6 -> {
                val subscriptionUseCase = (target as SubscriptionsListViewModel).subscriptionUseCase
                return subscriptionUseCase.subscription()
            }

            else -> {
                val bookMarkUseCase = (target as AlvaTroViewModel).bookMarkUseCase
                return bookMarkUseCase.alvaTroBookmarkCount()
            }
        }
    }

}
