/*
 * Receives the result of one of the dashboard's requests and applies it to the fragment. A
 * separate instance is made for each request, and kind selects the branch in both onSuccess and
 * onError. Most success branches first pass the result to the superclass and then update the
 * fragment's adapters, view-model state, preferences or shared AppUtils flags. List results for
 * kinds 1, 7, 11 and 12 go through handleList, and list errors for kinds 1 and 7 go through
 * onListResult. Most error branches call the superclass and then fragment.showError, using the
 * throwable's message as the fallback text.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope

import com.zentatra.medace.R
import com.zentatra.medace.api.AppUpdateResponse
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.api.home.StudyPlannerListResponse
import com.zentatra.medace.api.mcq.MCQResponse
import com.zentatra.medace.api.profile.ProfileResponse
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.subscription.Sub
import com.zentatra.medace.api.tpCreateShortCut.TpCreateShortCutResponse
import com.zentatra.medace.api.belrito.Post
import com.zentatra.medace.api.belrito.BelriToResponse
import com.zentatra.medace.constants.FlashWorkBookType
import com.zentatra.medace.data.room.entities.TpUser
import com.zentatra.medace.databinding.FragmentTpDashboardBinding
import com.zentatra.medace.model.FlashWorkBookModel
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment

import app.subscription2.DefaultSupplier
import app.listeners2.ClickDispatcher
import api.ErrorHandlingCallback
import api.OnceValue
import app.dialog.DialogHelper
import helpers.ResultHelper
import kotlinx.coroutines.launch
import app.nav.ProductType
import data.resource.Resource
import data.resource.ResultStatus
import app.constants.SubscriptionStatus
import subscription.SubscriptionUtils
import filters.ViewUtils
import api2.AppUtils

/**
 * Handles the results of the dashboard's requests; [kind] tells which request the result belongs to.
 */
class TpDashboardResponseHandler(
    val fragment: TPDashBoardFragment,
    val kind: Int,
) : ErrorHandlingCallback<Any?>(null, fragment) {
    override fun onSuccess(result: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                val response = result as ActiveSubscriptionResponse?
                super.onSuccess(response)
                // A null response or a null subs list navigates with NoSubscriptionAction and
                // leaves AppUtils.items untouched.
                if (response?.subs == null) {
                    ViewUtils.navigate(f, NoSubscriptionAction())
                } else {
                    // This appends to the shared AppUtils.items list without clearing it first, so
                    // every successful call adds its subscriptions again.
                    AppUtils.items.addAll(response.subs as Collection<Sub>)
                    // An active TP subscription takes precedence over the trial and expired
                    // checks. The trial flag is set to false, and neither the banner, the alert
                    // nor the list visibility is changed.
                    if (SubscriptionUtils.findSubscription(
                            response.subs,
                            ProductType.TP,
                            SubscriptionStatus.SUBS_STATUS_ACTIVE,
                        ) != null
                    ) {
                        f.tpDashboardViewModel.preferenceHelper
                            .putBoolean("IS_TP_FREE_TRAIL_ACTIVE", false)
                    } else {
                        val trialSub = SubscriptionUtils.findSubscription(
                            response.subs,
                            ProductType.TP,
                            SubscriptionStatus.SUBS_STATUS_TRIAL,
                        )
                        if (trialSub != null) {
                            // When the trial banner was dismissed, neither the banner list nor
                            // IS_TP_FREE_TRAIL_ACTIVE is written, so the preference keeps its
                            // earlier value.
                            if (!AppUtils.isTrialBannerDismissed) {
                                f.trailPeriodAdapter?.submitList(
                                    listOf(trialSub),
                                )
                                f.tpDashboardViewModel.preferenceHelper
                                    .putBoolean("IS_TP_FREE_TRAIL_ACTIVE", true)
                            }
                        } else if (SubscriptionUtils.hasExpiredSubscription(response.subs, ProductType.TP)) {
                            // The alert's parent is shown rather than the alert view itself, and
                            // the dashboard list is hidden. The button's clicks then go to
                            // ClickDispatcher with kind 28.
                            ViewUtils.show(
                                (f.binding as FragmentTpDashboardBinding)
                                    .subscriptionExpiredAlert
                                    .parent,
                            )
                            ViewUtils.hide((f.binding as FragmentTpDashboardBinding).rvTpDashBoard)
                            AppUtils.isSubscriptionExpired = true
                            (f.binding as FragmentTpDashboardBinding).subscriptionExpiredAlert.button
                                .setOnClickListener(ClickDispatcher(f, 28))
                        } else {
                            // With no active, trial or expired TP subscription, the list is
                            // restored, the alert hidden and the trial flag cleared. It then still
                            // navigates with NoSubscriptionAction, the same as when subs is null.
                            AppUtils.isSubscriptionExpired = false
                            ViewUtils.hide(
                                (f.binding as FragmentTpDashboardBinding)
                                    .subscriptionExpiredAlert
                                    .parent,
                            )
                            ViewUtils.show((f.binding as FragmentTpDashboardBinding).rvTpDashBoard)
                            f.tpDashboardViewModel.preferenceHelper
                                .putBoolean("IS_TP_FREE_TRAIL_ACTIVE", false)
                            ViewUtils.navigate(f, NoSubscriptionAction())
                        }
                    }
                }
            }

            1 -> {
                handleList(result as List<*>?)
            }

            2 -> {
                val response = result as AppUpdateResponse?
                super.onSuccess(response)
                // Only forceUpdate true opens the dialog. Its positive button runs
                // TpDashboardAction kind 0, which opens the app update, and closing runs
                // DefaultSupplier.onClose. A false value or a null response schedules the next
                // check instead.
                if (response?.forceUpdate == true) {
                    val context = f.requireContext()
                    val title = f.requireActivity().getString(R.string.app_update_title)
                    val description = f.requireActivity().getString(
                        R.string.app_update_desc,
                        f.requireActivity().getString(R.string.app_name),
                    )
                    val positiveButtonText = f.requireActivity().getString(R.string.update)
                    val negativeButtonText = f.requireActivity().getString(R.string.close)
                    DialogHelper.showAlertDialog(
                        context,
                        positiveButtonText,
                        negativeButtonText,
                        title,
                        description,
                        R.drawable.ic_genreric_info,
                        false,
                        TpDashboardAction(f, 0),
                        { DefaultSupplier.onClose() },
                    )
                } else {
                    // Set time for next update check
                    val nextCheckTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000)
                    // The next check time is now plus 86,400,000 ms, which is 24 hours. commit
                    // writes synchronously and returns whether the write succeeded.
                    val prefs = f.tpDashboardViewModel.preferenceHelper.prefs
                    val editor = prefs.edit()
                    editor.putLong("APP_UPDATE_CHECK_TIME", nextCheckTime)
                    editor.commit()
                }
            }

            3 -> {
                val response = result as CreateBookmarkResponse?
                super.onSuccess(response)
                // Posts whose id equals the response id are collected; only the first match gets
                // the new bmkId. With no adapter, no items or no match, nothing changes.
                var selectedVideo: List<Post>? = null
                val items = f.videoAdapter?.items
                if (f.videoAdapter != null && items != null) {
                    selectedVideo = items.filter {
                        it.id == response?.id
                    }
                }
                if (!selectedVideo.isNullOrEmpty()) {
                    selectedVideo[0].bmkId = response?.bmkId
                }
            }

            4 -> {
                val response = result as TpCreateShortCutResponse?
                super.onSuccess(response)
                if (response != null) {
                    // A non-null response runs the fragment's delete_shortcut action before the
                    // shortcuts are reloaded.
                    f.handleAction("delete_shortcut")
                    f.tpDashboardViewModel.loadShortcuts()
                }
            }

            7 -> {
                handleList(result as List<*>?)
            }

            8 -> {
                val response = result as MCQResponse?
                super.onSuccess(response)
                // Only a non-empty todayMCQ replaces the stored mcqResponse. The adapter then gets
                // a one-element list with the first MCQ, and an empty or null response leaves the
                // earlier state in place.
                if (response?.todayMCQ.isNullOrEmpty().not()) {
                    f.tpDashboardViewModel.mcqResponse = response
                    f.mcqAdapter?.submitList(
                        listOf(
                            f.tpDashboardViewModel.mcqResponse?.todayMCQ?.get(0),
                        ),
                    )
                }
            }

            9 -> {
                val response = result as ProfileResponse?
                super.onSuccess(response)
                if (response != null) {
                    // The profile drives the dependent loads. Shortcuts are built from it, and
                    // dashboard items and today's MCQ are fetched only if not yet loaded, so a
                    // repeated profile result does not refetch them. Users are fetched on every
                    // call.
                    f.tpDashboardViewModel.buildShortcuts(f.requireContext(), response)
                    if (f.tpDashboardViewModel.dashboardItems.isEmpty()) {
                        val model = f.tpDashboardViewModel
                        model.viewModelScope.launch {
                            model.fetchDashboardItems()
                        }
                    }
                    if (f.tpDashboardViewModel.mcqResponse == null) {
                        val model = f.tpDashboardViewModel
                        model.viewModelScope.launch {
                            model.fetchTodayMcq()
                        }
                    }
                    f.belriToViewModel.fetchUsers()
                    // flashWorkBookItems receives three fixed entries wrapped in a one-shot value.
                    // None of them come from the response.
                    f.tpDashboardViewModel.flashWorkBookItems.value = OnceValue(
                        ResultHelper.fromList(
                            arrayListOf(
                                FlashWorkBookModel(
                                    "General Medicine",
                                    "CVS_Mitral Valve Disease",
                                    "Flashcards",
                                    FlashWorkBookType.FLASH_CARD,
                                ),
                                FlashWorkBookModel(
                                    "General Medicine",
                                    "CVS_Mitral Valve Disease",
                                    "Workbook",
                                    FlashWorkBookType.WORKBOOK_CARD,
                                ),
                                FlashWorkBookModel(
                                    "General Medicine",
                                    "CVS_Mitral Valve Disease",
                                    "Workbook",
                                    FlashWorkBookType.WORKBOOK_IMAGE_CARD,
                                ),
                            ),
                            null,
                        ),
                    )
                    f.tpDashboardViewModel.headerTitle.value =
                        ""
                    // The response's deletionRequest is stored under DELETION_REQUEST on every
                    // non-null profile result.
                    f.tpDashboardViewModel.preferenceHelper
                        .putBoolean("DELETION_REQUEST", response.deletionRequest)
                }
            }

            10 -> {
                val response = result as StudyPlannerListResponse?
                super.onSuccess(response)
                // Either assets or plans being non-null is enough. Both adapters receive the same
                // single pair, keyed by an empty string.
                if (response?.assets != null || response?.plans != null) {
                    f.studyPlanAdapter?.submitList(
                        listOf(
                            Pair(
                                "",
                                response,
                            ),
                        ),
                    )
                    // The study-planner card (today's tasks, plans to continue, its menu).
                    f.shortcutsAdapter?.submitList(listOf(Pair("", response)))
                }
            }

            11 -> {
                handleList(result as List<*>?)
            }

            12 -> {
                handleList(result as List<*>?)
            }

            13 -> {
                val response = result as BelriToResponse?
                super.onSuccess(response)
                // isInitialLoad is cleared on every result, including a null response.
                f.isInitialLoad = false
                // The profile row shows the stored PROFILE_NAME, or an empty string when none is
                // stored, paired with false.
                f.profileAdapter?.submitList(
                    listOf(
                        Pair(
                            f.tpDashboardViewModel.preferences.getString("PROFILE_NAME", "") ?: "",
                            false,
                        ),
                    ),
                )
                if (response != null) {
                    val posts = response.posts
                    if (posts != null) {
                        // New posts are appended, so the view model's list grows with each page.
                        f.tpDashboardViewModel.posts.addAll(posts)
                    }
                }
                val model = f.tpDashboardViewModel
                val usersMap = f.belriToViewModel.usersMap
                // Fill in each post's author name and icon from the known users
                for (post in model.posts) {
                    // Posts from earlier pages are refreshed too. A postBy with no entry in
                    // usersMap gives an empty name and icon.
                    post.username = (usersMap[post.postBy] as TpUser?)?.name ?: ""
                    post.facultyPath = (usersMap[post.postBy] as TpUser?)?.icon ?: ""
                }
                // The whole accumulated list is published as a one-shot SUCCESS resource with code
                // 200.
                model.postsResult.value = OnceValue(
                    Resource(
                        ResultStatus.SUCCESS,
                        model.posts,
                        200,
                    ),
                )
                // A null nextOffset marks the last page: the load-more adapter gets a single
                // empty-string item and isLastPage is set to true.
                if (response?.nextOffset == null) {
                    f.loadMoreAdapter?.submitList(
                        listOf(""),
                    )
                    f.belriToViewModel.isLastPage = true
                }
                // The offset is copied even when null. handleList later compares it with 0 to
                // decide whether to start loading.
                f.belriToViewModel.nextOffset = response?.nextOffset
                f.loadMoreAdapter?.notifyDataSetChanged()
            }

            else -> {
                // Kinds with no branch above, such as 5 and 6, only pass the result to the
                // superclass.
                super.onSuccess(result)
            }
        }
    }

    override fun onError(
        serverResponse: ServerError?,
        response: Any?,
        code: Int?,
        error: Throwable?,
    ) {
        // Kind 2 and any kind without its own branch, including 11 and 12, only reach the
        // superclass, with no error shown.
        when (kind) {
            0 -> {
                super.onError(serverResponse, response as ActiveSubscriptionResponse?, code, error)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            1 -> {
                onListResult(serverResponse, response as List<*>?, code, error)
            }

            2 -> {
                super.onError(serverResponse, response, code, error)
            }

            3 -> {
                super.onError(serverResponse, response as CreateBookmarkResponse?, code, error)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            4 -> {
                super.onError(serverResponse, response as TpCreateShortCutResponse?, code, error)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            5, 6 -> {
                super.onError(serverResponse, response, code, error)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            7 -> {
                onListResult(serverResponse, response as List<*>?, code, error)
            }

            8 -> {
                super.onError(serverResponse, response as MCQResponse?, code, error)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            9 -> {
                super.onError(serverResponse, response as ProfileResponse?, code, error)
                // A failed profile or study-planner request still builds the shortcuts, passing no
                // profile.
                fragment.tpDashboardViewModel.buildShortcuts(fragment.requireContext(), null)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            10 -> {
                super.onError(
                    serverResponse,
                    response as StudyPlannerListResponse?,
                    code,
                    error,
                )
                fragment.tpDashboardViewModel.buildShortcuts(fragment.requireContext(), null)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            13 -> {
                super.onError(serverResponse, response as BelriToResponse?, code, error)
                fragment.showError(
                    serverResponse,
                    error?.message,
                )
            }

            else -> {
                super.onError(serverResponse, response, code, error)
            }
        }
    }

    fun onListResult(
        serverError: ServerError?,
        list: List<*>?,
        code: Int?,
        throwable: Throwable?,
    ) {
        // Both branches call the superclass and then showError, so the outcome is the same for
        // every kind.
        when (kind) {
            1 -> {
                super.onError(serverError, list, code, throwable)
                fragment.showError(
                    error = serverError,
                    defaultMessage = throwable?.message,
                )
            }

            else -> {
                super.onError(serverError, list, code, throwable)
                fragment.showError(
                    error = serverError,
                    defaultMessage = throwable?.message,
                )
            }
        }
    }

    fun handleList(
        data: List<*>?,
    ) {
        // Kind 12, and any kind other than 1, 7 and 11, takes the else branch.
        when (kind) {
            1 -> {
                super.onSuccess(data)
                if (!data.isNullOrEmpty()) {
                    // Items are appended to dashboardItems, and the adapter receives a single pair
                    // wrapping the whole accumulated list.
                    fragment.tpDashboardViewModel.dashboardItems.addAll(data as Collection<Nothing>)
                    fragment.feelingBookmarkAdapter?.submitList(
                        listOf(
                            Pair(
                                "",
                                fragment.tpDashboardViewModel.dashboardItems,
                            ),
                        ),
                    )
                }
            }

            7 -> {
                // This request's result needs no handling.
            }

            11 -> {
                super.onSuccess(data)
                data?.let {
                    // A null list leaves the video adapter unchanged; a non-null list replaces its
                    // contents.
                    fragment.videoAdapter?.submitList(data as List<Post>)
                }
            }

            else -> {
                super.onSuccess(data)
                data?.let {
                    // After the users are updated, loadUpdates(0, 20, true) runs only when no
                    // posts are stored and nextOffset equals 0. For example, with posts empty and
                    // nextOffset 0 it loads, but with nextOffset null the check is false and
                    // nothing loads.
                    fragment.belriToViewModel.updateUsers(it as List<TpUser>)
                }
                if (fragment.tpDashboardViewModel.posts.isEmpty() && fragment.belriToViewModel.nextOffset?.equals(
                        0,
                    ) == true
                ) {
                    fragment.belriToViewModel.loadUpdates(0, 20, true)
                }
            }
        }
    }
}
