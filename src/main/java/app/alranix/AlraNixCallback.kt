/*
 * Handles the results of the basic science dashboard's requests. Each instance serves one request,
 * and kind chooses both the type the response is cast to and what is done with it. Kind 0 reads
 * subscriptions and shows the trial card, the expired-trial footer or a static page. Kind 1
 * handles the app update check, and kind 2 attaches course statuses to the courses already held in
 * the view model's homeResponse. Kind 3 stores that home response, publishes the dashboard lists
 * and starts follow-up requests, kind 4 fills the resume list, and any other kind turns view-all
 * sessions into SessionsModel items. Every branch hands the response to the ErrorHandlingCallback
 * base first and then writes straight into the fragment's binding, view model and adapters.
 */
package app.alranix

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zentatra.medace.R
import com.zentatra.medace.api.AppUpdateResponse
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.api.course.CourseStatusResponseItem
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.HomeResponse
import com.zentatra.medace.api.home.HomeResumeItem
import com.zentatra.medace.api.home.MCQS
import com.zentatra.medace.api.home.Promos
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.api.home.ViewAllResponse
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.constants.ViewAllFilterTab
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import java.text.DecimalFormat
import kotlin.math.abs
import api.ErrorHandlingCallback
import api2.AppUtils
import api2.DateTimeUtils
import app.constants.SubscriptionStatus
import app.dialog.DialogHelper
import app.nav.ProductType
import app.torvalin.TorvaLinLambda
import filters.ViewUtils
import media.motionphoto.MotionPhotoUtils
import ui.clicklistener.DispatchClickListener

/**
 * Response callback of the basic science dashboard; [kind] selects which request it handles.
 */
class AlraNixCallback(
    val fragment: BasicScienceDashboardFragment,
    val kind: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    /**
     * Casts the untyped response to the type that matches kind before passing it to the base
     * handler, so a kind that disagrees with the real response type fails at the cast.
     */
    override fun onError(
        serverError: ServerError?,
        response: Any?,
        errorResId: Int?,
        error: Throwable?
    ) {
        // Kinds 0, 2, 3 and 4 also show the error on the fragment, while kind 1 (the update check)
        // only reaches the base handler and leaves the screen unchanged.
        when (kind) {
            0 -> {
                super.onError(
                    serverError,
                    response as ActiveSubscriptionResponse?,
                    errorResId,
                    error
                )
                fragment.showError(serverError, error?.message)
            }
            1 -> {
                super.onError(serverError, response as AppUpdateResponse?, errorResId, error)
            }
            2 -> {
                super.onError(serverError, response as List<CourseStatusResponseItem>?, errorResId, error)
                fragment.showError(serverError, error?.message)
            }
            3 -> {
                super.onError(serverError, response as HomeResponse?, errorResId, error)
                fragment.showError(serverError, error?.message)
            }
            4 -> {
                super.onError(serverError, response as ArrayList<HomeResumeItem?>?, errorResId, error)
                fragment.showError(serverError, error?.message)
            }
            else -> {
                // Any kind outside 0 to 4, including negative values, is handled as a view-all
                // response.
                handleViewAllError(serverError, response as ViewAllResponse?, errorResId, error)
            }
        }
    }

    /**
     * Chooses the branch by kind, and each branch calls the base onSuccess before reading its
     * data, so base handling runs even when the data is null.
     */
    override fun onSuccess(
        response: Any?
    ) {
        when (kind) {
            0 -> {
                val data = response as ActiveSubscriptionResponse?
                super.onSuccess(response)
                // A null response or a null subs list opens the static page and skips all trial
                // and footer handling.
                if (data?.subs == null) {
                    val action = StaticPageNavAction()
                    ViewUtils.openStaticPage(fragment, action)
                } else {
                    // Appends to the shared AppUtils.appSubscriptions list, and nothing here
                    // clears it first, so each successful call adds the returned subscriptions
                    // again.
                    AppUtils.appSubscriptions.addAll(data.subs)
                    // Checks in a fixed order: an active basic science subscription first, then an
                    // active trial, then an expired trial, then the fallback. Only the first match
                    // is acted on.
                    val activeScienceSubs = MotionPhotoUtils.findActiveSubscription(
                        data.subs,
                        ProductType.BS,
                        SubscriptionStatus.SUBS_STATUS_ACTIVE
                    )
                    if (activeScienceSubs != null) {
                        // A paid subscription clears the free-trial flag and leaves the trial card
                        // and footer as they are.
                        fragment.viewModel.prefs.putBoolean("IS_BS_FREE_TRAIL_ACTIVE", false)

                    } else {
                        val trailSubs = MotionPhotoUtils.findActiveSubscription(
                            data.subs,
                            ProductType.BS,
                            SubscriptionStatus.SUBS_STATUS_TRIAL
                        )
                        if (trailSubs != null) {
                            fragment.viewModel.prefs.putBoolean("IS_BS_FREE_TRAIL_ACTIVE", true)
                            // The card is filled only while the shared isTrialCardHidden flag is
                            // false, but the preference above is set in either case.
                            if (!AppUtils.isTrialCardHidden) {
                                ViewUtils.showView(fragment.binding.progressView.root)
                                ViewUtils.showView(fragment.binding.trailAnchor)
                                var trialOverDays = 0
                                // Both ends are truncated to whole days before subtracting, so the
                                // time of day cannot add a partial day to the trial length.
                                val to =
                                    DateTimeUtils.truncateToDayMillis(trailSubs.subsTo, "EEEE, dd MMMM")
                                val from = DateTimeUtils.truncateToDayMillis(
                                    trailSubs.subsFrom,
                                    "EEEE, dd MMMM"
                                )
                                // Despite its name this holds whole days. For example, a trial
                                // from day 1 to day 8 gives 7 × 86,400,000 ms / 86,400,000 = 7.
                                val differenceInMilliSeconds = (to - from) / (1000 * 60 * 60 * 24)
                                trialOverDays = abs(differenceInMilliSeconds).toInt()
                                // The server's trial card text wins, and only when it is absent is
                                // the local string built from the computed trial length.
                                fragment.binding.progressView.tvTrialText.text =
                                    trailSubs.trailCard?.text ?: fragment.getString(
                                        R.string.your_days_free_trial_is_activated,
                                        trialOverDays
                                    )
                                // Remaining days as a share of the whole trial. For example, 3
                                // days left of 7 gives 3 / 7 × 100 ≈ 42.86.
                                val progressPercentage = ((trailSubs.daysLeft.toDouble() / trialOverDays) * 100)
                                // The upgrade text is shown only when the server sends a
                                // call-to-action label, and it is hidden again otherwise because
                                // this view may be reused.
                                if (trailSubs.trailCard?.cta == null) {
                                    ViewUtils.hideView(fragment.binding.progressView.tvUpgradeNow)
                                } else {
                                    ViewUtils.showView(fragment.binding.progressView.tvUpgradeNow)
                                    fragment.binding.progressView.tvUpgradeNow.text = trailSubs.trailCard.cta
                                }
                                // The label is the day count, a newline and the translated suffix.
                                // For 3 days that is "3\n" plus the suffix, where the count has
                                // length 1.
                                val string =
                                    trailSubs.daysLeft.toString() + "\n" + fragment.getString(R.string.days_trial)
                                val spannable = SpannableString(string)
                                // Styles only the count as a heading, from index 0 up to the
                                // length of the count.
                                spannable.setSpan(
                                    TextAppearanceSpan(
                                        fragment.requireContext(),
                                        R.style.Heading3
                                    ), 0, trailSubs.daysLeft.toString().length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Starts one character after the count so the newline at index
                                // length is skipped. For 3 days this styles index 2 to the end.
                                spannable.setSpan(
                                    TextAppearanceSpan(
                                        fragment.requireContext(),
                                        R.style.ErrorMessages_Label_Help_text
                                    ),
                                    trailSubs.daysLeft.toString().length + 1,
                                    string.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // Flag 0 is passed here instead of SPAN_EXCLUSIVE_EXCLUSIVE. The
                                // range matches the suffix span above, so the suffix gets both
                                // style and colour.
                                spannable.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.day_night_gray2_white8
                                        )
                                    ),
                                    trailSubs.daysLeft.toString().length + 1,
                                    string.length,
                                    0
                                )
                                spannable.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.day_night_black6_white12
                                        )
                                    ),
                                    0,
                                    trailSubs.daysLeft.toString().length,
                                    0
                                )
                                val progressBar: MedAceProgressBar = fragment.binding.progressView.progressBar
                                // The pattern "#" formats with no fraction digits, using
                                // DecimalFormat's default half-even rounding, so 42.86 becomes
                                // "43". The text is then parsed back to an Int.
                                val decimal = DecimalFormat("#").format(progressPercentage)
                                val value = decimal.toInt()
                                // Updates the bar's progress and, when it shows a label, the days-left text
                                progressBar.currentProgress = value
                                val progressBinding = progressBar.binding
                                (progressBinding.progressIndicator as CircularProgressIndicator).setProgress(value, true)
                                if (progressBar.showText) {
                                    (progressBinding.tvProgress as TextView).text = spannable
                                }
                            }
                        } else if (MotionPhotoUtils.hasExpiredTrial(
                                data.subs,
                                ProductType.BS
                            )
                        ) {
                            // An expired trial with no active plan shows the footer in place of
                            // the dashboard content and sets the shared isTrialExpired flag.
                            ViewUtils.showView(fragment.binding.footer.parent)
                            ViewUtils.hideView(fragment.binding.contentLayout)
                            AppUtils.isTrialExpired = true
                            // The upgrade button gets a BasicScienceClickListener built with 5,
                            // wired afresh on each response.
                            fragment.binding.footer.upgradeButton.setOnClickListener(
                                BasicScienceClickListener(
                                    fragment,
                                    5
                                )
                            )
                        } else {
                            // No active plan, no trial and no expired trial: the footer is hidden,
                            // content is shown, the trial flag is cleared and the static page is
                            // opened.
                            AppUtils.isTrialExpired = false
                            ViewUtils.hideView(fragment.binding.footer.parent)
                            ViewUtils.showView(fragment.binding.contentLayout)
                            fragment.viewModel.prefs.putBoolean("IS_BS_FREE_TRAIL_ACTIVE", false)
                            val settings = StaticPageNavAction()
                            ViewUtils.openStaticPage(fragment, settings)
                        }
                    }
                }
            }
            1 -> {
                val data = response as AppUpdateResponse?

                super.onSuccess(response)

                // Only an explicit true shows the update dialog. A null response or a false value
                // falls through to scheduling the next check.
                if (data?.forceUpdate == true) {
                    // Shows a dialog with update and close labels and an app-name-filled
                    // description. The two lambdas receive the dialog's actions.
                    DialogHelper.showLogoutDialog(
                        fragment.requireContext(),
                        fragment.requireActivity().getString(R.string.update),
                        fragment.requireActivity().getString(R.string.close),
                        fragment.requireActivity().getString(R.string.app_update_title),
                        fragment.requireActivity().getString(
                            R.string.app_update_desc,
                            fragment.requireActivity().getString(R.string.app_name)
                        ),
                        R.drawable.ic_genreric_info,
                        false,
                        BasicScienceActionLambda(fragment, 0),
                        TorvaLinLambda.INSTANCE
                    )
                } else {
                    val sharedPreferences = fragment.viewModel.prefs.sharedPreferences
                    val editor = sharedPreferences.edit()
                    // Stores the next allowed check time as now plus 24 × 60 × 60 × 1000 =
                    // 86,400,000 ms, so the next check is due one day later.
                    editor.putLong("APP_UPDATE_CHECK_TIME", System.currentTimeMillis() + 24 * 60 * 60 * 1000)
                    // commit writes synchronously and returns only after the preference is saved.
                    editor.commit()
                }
            }
            2 -> {
                val data = response as List<CourseStatusResponseItem>?

                super.onSuccess(data)

                // With no status list, nothing is changed and the courses keep their previous
                // status.
                if (data == null) {
                    return
                }

                // Works on whatever home response is already stored. If kind 3 has not yet stored
                // one, this does nothing. A course with no matching id gets null, which clears any
                // earlier status.
                fragment.viewModel.homeResponse.value?.subscriptions?.forEach { subscription ->
                    subscription.courses.forEach { course ->
                        course.courseStatus = data.firstOrNull { it.id == course.id }
                    }
                }
            }
            3 -> {
                val data = response as HomeResponse?
                super.onSuccess(data)
                val homeResponse: List<Subscriptions>? = data?.subscriptions
                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0 and needs
                // a non-null, non-empty subscription list.
                if (data != null && homeResponse?.size ?: 0 > 0) {
                    // The first subscription must have a non-null id and code, or these assertions
                    // throw. Both values may be replaced below once the selection is known.
                    fragment.viewModel.saveSubscriptionId(data.subscriptions?.get(0)?.id!!)
                    fragment.viewModel.resumeSession(data.subscriptions?.get(0)?.code!!)

                    // Stores the response where kind 2 and the code below read it, so it must be
                    // set before the status request is made.
                    fragment.viewModel.homeResponse.value = data

                    // Every subscription is marked selected, so the filter below keeps all of
                    // them.
                    fragment.viewModel.homeResponse.value?.subscriptions?.forEach { subscription ->
                        subscription.isSelected = true
                    }

                    fragment.viewModel.homeResponse.value?.let { myWrapped ->
                        val allSubscriptions = myWrapped.subscriptions
                        if (allSubscriptions != null) {
                            var selectSubscriptions: List<Subscriptions> =
                                allSubscriptions.filter { subscription ->
                                    subscription.isSelected
                                }

                            // Promos, courses and doubt clearance items are merged across the
                            // selected subscriptions in list order. A subscription with null
                            // promos throws here, while a null mcq list counts as empty.
                            var wrappedPromos: List<Promos> =
                                selectSubscriptions!!.map { it.promos!!.toTypedArray() }.flatten()
                            wrappedPromos = wrappedPromos?.toMutableList()!!
                            var wrappedCourses: List<Courses> =
                                selectSubscriptions!!.map { it.courses.toTypedArray() }.flatten()
                            wrappedCourses = wrappedCourses?.toMutableList()!!
                            var wrappedDoubtClearance =
                                selectSubscriptions!!.map { it.doubtClearance.toTypedArray() }
                                    .flatten()
                            wrappedDoubtClearance = wrappedDoubtClearance?.toMutableList()!!
                            var wrappedMcq: List<MCQS> =
                                selectSubscriptions!!.map { it.mcq?.toTypedArray() ?: arrayOf() }
                                    .flatten()
                            wrappedMcq = wrappedMcq?.toMutableList()!!
                            // Publishes the four merged lists together so the dashboard sections
                            // come from the same selection.
                            fragment.viewModel.publishDashboard(
                                wrappedCourses!!,
                                wrappedPromos!!,
                                wrappedDoubtClearance!!,
                                wrappedMcq!!
                            )
                            // Several selected subscriptions blank the resume code and the saved
                            // subscription id. Exactly one restores that subscription's code and,
                            // when present, its id.
                            if (selectSubscriptions.size > 1) {
                                fragment.viewModel.resumeSession("")
                                fragment.viewModel.saveSubscriptionId("")
                            } else if (selectSubscriptions.size == 1) {
                                fragment.viewModel.resumeSession(selectSubscriptions.get(0)?.code!!)
                                selectSubscriptions.get(0)?.id?.let { fragment.viewModel.saveSubscriptionId(it) }
                            }
                        }
                        // The subscription adapter gets the full response list, not the merged
                        // lists.
                        ViewUtils.showView(fragment.binding.courseGroup)
                        fragment.subscriptionAdapter?.submitList(data.subscriptions)
                        // Map, title and button are taken only from the first subscription and are
                        // shown only when it has a map. When it has none, the map views are left
                        // as they were.
                        if (fragment.viewModel.homeResponse.value?.subscriptions?.get(0)?.map != null) {
                            if (fragment.viewModel.homeResponse.value!!.subscriptions?.get(0)?.map != null) {
                                ViewUtils.showView(fragment.binding.txtMap)
                                ViewUtils.showView(fragment.binding.rlMapLayout)
                                fragment.binding.txtMap.text =
                                    fragment.viewModel.homeResponse.value?.subscriptions?.get(0)?.map?.title
                                fragment.binding.button.setOnClickListener(
                                    DispatchClickListener(
                                        2,
                                        fragment,
                                        fragment.viewModel.homeResponse.value?.subscriptions?.get(0)?.map,
                                    )
                                )
                            }
                        }
                        // Collects the course ids of every subscription, in order and with repeats
                        // kept, for a single status request.
                        val courseIds = ArrayList<String>()
                        fragment.viewModel.homeResponse.value?.subscriptions?.forEach { subscriptionItem ->
                            subscriptionItem.courses.forEach { course ->
                                courseIds.add(course.id)
                            }
                        }
                        // Requested only after homeResponse is set, so the status results have
                        // courses to attach to.
                        fragment.viewModel.getCourseStatus(CourseStatusRequest(courseIds))
                        // Uses the fragment's selected position as an index into subscriptions,
                        // which must be in range or get throws. A null dissection list hides the
                        // dissection section.
                        var dd =
                            fragment.viewModel.homeResponse.value?.subscriptions?.get(fragment.selectedPosition)?.dissectionList
                        if (dd != null) {
                            var dl = dd.toMutableList() as ArrayList<Dissection>
                            fragment.setupDissectionVideos(dl)
                        } else {
                            ViewUtils.hideView(fragment.binding.clDissectionVideos)
                        }
                        val tag: String = ViewAllFilterTab.All.key
                        // Builds the view-all request with the All filter key, so its result comes
                        // back through handleViewAllSuccess.
                        var request = ViewAllRequest("", 0, 3, tag)
                        fragment.viewModel.getViewAll(request)
                    }
                } else {
                    // A null response or an empty subscription list only shows a short generic
                    // message and leaves the dashboard unchanged.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.requireContext().resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            4 -> {
                // Items without a courseId are dropped. For example, three items with one null
                // courseId leave two.
                val data1 = response as ArrayList<HomeResumeItem>?
                super.onSuccess(data1)
                // A null response stays null, so the adapter gets a null list rather than an empty
                // one.
                var newlist: ArrayList<HomeResumeItem>? = null
                if (data1 != null) {
                    newlist = ArrayList<HomeResumeItem>()
                    data1.forEach { homeResumeItem ->
                        if (homeResumeItem.courseId != null) {
                            newlist.add(homeResumeItem)
                        }
                    }
                }
                // Without a resume adapter the filtered list is discarded.
                if (fragment.resumeAdapter != null) {
                    fragment.resumeAdapter!!.submitList(newlist as List<Any>?)
                }
            }
            else -> {
                handleViewAllSuccess(response as ViewAllResponse?)
            }
        }
    }

    /**
     * Both branches pass the error to the base handler and show it on the fragment, so kind 5 and
     * other kinds behave the same.
     */
    fun handleViewAllError(
        serverError: ServerError?,
        data: ViewAllResponse?,
        errorResId: Int?,
        error: Throwable?
    ) {
        when (kind) {
            5 -> {
                super.onError(serverError, data as ViewAllResponse?, errorResId, error)
                fragment.showError(serverError, error?.message)
            }
            else -> {
                super.onError(serverError, data as ViewAllResponse?, errorResId, error)
                fragment.showError(serverError, error?.message)
            }
        }
    }

    /**
     * Kind 5 fills the view model's sessions. Any other kind reaching here fills scheduledSessions
     * with a shorter time format and separate date and time fields.
     */
    fun handleViewAllSuccess(
        data: ViewAllResponse?
    ) {
        when (kind) {
            5 -> {
                super.onSuccess(data as ViewAllResponse?)
                // A null response leaves the current list unchanged, while a response with an
                // empty data list replaces it with an empty list.
                data?.let { notNullLet ->
                    fragment.viewModel.sessions.value =
                        notNullLet.data.map {
                            // Null text fields go through valueOrEmpty, null times become 0, and
                            // null mentors become an empty list, so later code can read them
                            // without null checks.
                            SessionsModel(
                                it.id.toString(),
                                ViewUtils.valueOrEmpty(it.type),
                                ViewUtils.valueOrEmpty(it.title),
                                it.sTime ?: 0L,
                                it.eTime ?: 0L,
                                it.img,
                                ViewUtils.valueOrEmpty(it.confRef),
                                ViewUtils.valueOrEmpty(it.topic),
                                ViewUtils.valueOrEmpty(it.recommended),
                                ViewUtils.valueOrEmpty(it.objs),
                                ViewUtils.valueOrEmpty(it.about),
                                mentors = it.mentors ?: arrayListOf(),
                                code = it.code,
                                subs = it.subs
                            )
                        }.map { item ->
                            if ((item.sTime ?: 0L) != 0L && (item.eTime ?: 0L) != 0L) {

                                // The time text is built only when both times are non-zero, so a
                                // session missing either time keeps time unset.
                                val startDate: String? = DateTimeUtils.formatDate(
                                    1000,
                                    item.sTime!!,
                                    "dd MMM yyyy"
                                )
                                val startTime: String? = DateTimeUtils.formatDate(
                                    1000,
                                    item.sTime!!,
                                    "hh:mm a"
                                )
                                val endTime: String? = DateTimeUtils.formatDate(
                                    1000,
                                    item.eTime!!,
                                    "hh:mm a"
                                )
                                // Joins the parts as date, then " | ", then start " - " end, each
                                // part formatted from the stored time.
                                val time = "$startDate | $startTime - $endTime"
                                item.time = time
                            }
                            item
                        }.toMutableList()

                }
            }
            else -> {
                // Uses the same mapping as kind 5 but writes to scheduledSessions.
                super.onSuccess(data as ViewAllResponse?)
                data?.let { notNullLet ->
                    fragment.viewModel.scheduledSessions.value =
                        notNullLet.data.map {
                            SessionsModel(
                                it.id.toString(),
                                ViewUtils.valueOrEmpty(it.type),
                                ViewUtils.valueOrEmpty(it.title),
                                it.sTime ?: 0L,
                                it.eTime ?: 0L,
                                it.img,
                                ViewUtils.valueOrEmpty(it.confRef),
                                ViewUtils.valueOrEmpty(it.topic),
                                ViewUtils.valueOrEmpty(it.recommended),
                                ViewUtils.valueOrEmpty(it.objs),
                                ViewUtils.valueOrEmpty(it.about),
                                mentors = it.mentors ?: arrayListOf(),
                                code = it.code,
                                subs = it.subs
                            )
                        }.map { item ->

                            if ((item.sTime ?: 0L) != 0L && (item.eTime ?: 0L) != 0L) {

                                val startDate: String? = DateTimeUtils.formatDate(
                                    1000,
                                    item.sTime!!,
                                    "dd MMM yyyy"
                                )
                                // The pattern "hh a" keeps only the hour and AM/PM marker,
                                // dropping minutes.
                                val startTime: String? = DateTimeUtils.formatDate(
                                    1000,
                                    item.sTime!!,
                                    "hh a"
                                )
                                val endTime: String? = DateTimeUtils.formatDate(
                                    1000,
                                    item.eTime!!,
                                    "hh a"
                                )

                                val time = "$startDate | $startTime - $endTime"
                                item.time = time
                                // Each part is copied into its own field only when formatting
                                // returned non-null, so a null part keeps that field's previous
                                // value.
                                startDate?.let { item.startDate = it }
                                startTime?.let { item.startTime = it }
                                endTime?.let { item.endTime = it }

                            }
                            item
                        }.toMutableList()
                }
            }
        }
    }
}
