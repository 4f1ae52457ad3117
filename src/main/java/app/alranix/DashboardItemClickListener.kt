/*
 * Turns taps on basic-science dashboard cards into analytics events and navigation. The integer
 * kind fixed at construction decides which card type the listener handles. onItemClick casts the
 * tapped object to that type and sends most cards to one destination: dissection videos, courses,
 * resume items, MCQ of the day. Other kinds go to onSessionClick, which sends a tracking event
 * through the fragment and then navigates to session details. The subscription kind works
 * differently: it flips isSelected flags on the subscriptions in the view model's homeResponse,
 * then rebuilds and republishes the dashboard lists from every selected subscription.
 */
package app.alranix

import app.binding.FragmentBasicScienceDashboardBinding
import app.dialog.DialogHelper
import app.listener.IndexedObjectListener
import app.torvalin.TorvaLinLambda
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.HomeResumeItem
import com.zentatra.medace.api.home.MCQS
import com.zentatra.medace.api.home.Promos
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.Subs
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.constants.Session
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import api2.AppUtils
import filters.ViewUtils
import utils.ListUtils
import java.util.Locale

/**
 * The tapped object is cast to the type its kind expects without a check, so pairing a kind with
 * the wrong item type throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DashboardItemClickListener(
    val fragment: BasicScienceDashboardFragment,
    val kind: Int
) : IndexedObjectListener {

    /**
     * kind 6 handles live tutorials, kind 2 handles doubt clearance, and any other kind handles
     * webinars; each logs its status from toStatusFilter and its title before navigating.
     */
    fun onSessionClick(model: SessionsModel) {
        when (kind) {
            6 -> {
                // Live tutorial sessions
                val typeStr = model.type.toString()
                val liveStatus = fragment.viewModel.toStatusFilter(typeStr)
                val tTitle = model.title.toString()
                val liveMap = HashMap<String, String?>()
                liveMap["live_tutorial_card_source"] = "home"
                liveMap["live_tutorial_status"] = liveStatus
                liveMap["live_tutorial_title"] = tTitle
                fragment.trackEvent("live_tutorial_card_tapped", liveMap)

                val subs = model.subs
                // The subscription id comes from the first entry of subs; when subs is null the
                // event is still logged but no navigation happens.
                if (subs != null) {
                    // The array sent to session details is built from the view model's
                    // errorMessage value, and arr!! throws if that value is null.
                    val dlist = fragment.viewModel.errorMessage.value
                    val arr = dlist?.toTypedArray()
                    ViewUtils.navigate(
                        fragment,
                        ActionToSessionDetails(model, Session.LIVE_TUTORING, arr!!, subs[0].subId.orEmpty())
                    )
                }
            }

            2 -> {
                // Doubt clearance sessions
                val qType = model.type.toString()
                val kStatusFilter = fragment.viewModel.toStatusFilter(qType)
                val kTitle = model.title.toString()
                val qMap = HashMap<String, String?>()
                qMap["doubt_clearing_card_source"] = "home"
                qMap["doubt_clearing_tutorial_status"] = kStatusFilter
                qMap["doubt_clearing_session_title"] = kTitle
                fragment.trackEvent("doubt_clearing_card_tapped", qMap)

                val nSubs = model.subs
                if (nSubs != null) {
                    // Doubt clearance passes the sessionList value instead, with the same null
                    // behavior as the live tutorial branch.
                    val nlist = fragment.viewModel.sessionList.value
                    val nArray = nlist?.toTypedArray()
                    ViewUtils.navigate(
                        fragment,
                        ActionToSessionDetails(model, Session.DOUBT_CLEARANCE_SESSIONS, nArray!!, nSubs[0].subId.orEmpty())
                    )
                }
            }

            else -> {
                // Webinar sessions
                val qType2 = model.type.toString()
                val kStatusFilter2 = fragment.viewModel.toStatusFilter(qType2)
                val kTitle2 = model.title.toString()
                val wMap = HashMap<String, String?>()
                wMap["webinar_card_source"] = "home"
                wMap["webinar_status"] = kStatusFilter2
                wMap["webinar_session_title"] = kTitle2
                fragment.trackEvent("webinar_card_tapped", wMap)

                fragment.viewModel
                // Webinars take the subscription id from homeResponse through
                // selectedSubscriptionId, not from the session's own subs, so they navigate even
                // without subs; a null id becomes an empty string.
                val wR = fragment.viewModel.homeResponse.value
                val subId = BasicScienceDashboardViewModel.selectedSubscriptionId(wR?.subscriptions)

                // The webinar array comes from the view model's loading value, and arr!! throws if
                // it is null.
                val wList = fragment.viewModel.loading.value
                val arr = wList?.toTypedArray()

                ViewUtils.navigate(
                    fragment,
                    ActionToSessionDetails(model, Session.WEBINARS, arr!!, subId.orEmpty())
                )
            }
        }
    }

    override fun onItemClick(i: Int, o: Any?) {
        when (kind) {
            1 -> {
                // Dissection videos
                val dissection = o as Dissection
                val dissectionTitle = dissection.title
                val dissMap = HashMap<String, String?>()
                dissMap["dissection_video_card_source"] = "home"
                dissMap["dissection_video_title"] = dissectionTitle
                fragment.trackEvent("dissection_video_card_tapped", dissMap)

                // Only isLock exactly true counts as locked, so null is treated as unlocked; a
                // locked video shows an upgrade dialog instead of opening the video.
                if (dissection.isLock == true) {
                    DialogHelper.showConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.upgrade_now),
                        fragment.getString(R.string.cancel),
                        fragment.getString(R.string.this_content_is_available_only_for_pro_users),
                        {
                            // Confirming the dialog opens the subscription list, and
                            // TorvaLinLambda.INSTANCE_0 is passed as the dialog's other action.
                            BasicScienceDashboardFragment.openSubscriptionList(
                                fragment.requireActivity(),
                                true,
                                false
                            )
                        },
                        TorvaLinLambda.INSTANCE_0
                    )
                } else {
                    ViewUtils.navigate(fragment, ActionToDissectionVideoDetails(dissection))
                }
            }

            0 -> {
                // Courses
                val course = o as Courses
                fragment.viewModel
                val cId = course.id
                val cR = fragment.viewModel.homeResponse.value
                val cS = cR?.subscriptions

                // This finds the first subscription whose courses contain the tapped course id; if
                // two subscriptions contain the course, the earlier one in the list wins.
                var targetSub: Subscriptions? = null
                if (cS != null) {
                    for (sub in cS) {
                        val subCourses = sub.courses
                        var hasMatch = false
                        for (c2 in subCourses) {
                            if (c2.id == cId) {
                                hasMatch = true
                                break
                            }
                        }
                        if (hasMatch) {
                            targetSub = sub
                            break
                        }
                    }
                }
                // Lowercasing with Locale.ROOT keeps the code independent of the device language.
                // If no subscription matched, code is null, so the event source becomes the text
                // "null" while courseCode falls back to "".
                val code = targetSub?.code?.lowercase(Locale.ROOT)
                val source = code.toString()
                val cTitle = course.title
                val cMap = HashMap<String, String?>()
                cMap["course_card_source"] = source
                cMap["course_title"] = cTitle
                fragment.trackEvent("course_card_tapped", cMap)

                val courseCode = code?.lowercase(Locale.ROOT) ?: ""
                ViewUtils.navigate(fragment, ActionToTopicList(course, courseCode))
            }

            3 -> {
                // Resume card
                val resume = o as HomeResumeItem
                fragment.viewModel
                val htmlUrl = resume.htmlUrl
                val title = resume.title
                val bookmarkId = resume.bookmarkId
                val block = resume.block
                val courseId = resume.courseId
                val type = resume.type
                // The resume item's type is mapped to a content type through
                // AppUtils.categoryToType before the web view request is built.
                val contentType = AppUtils.categoryToType(type)
                val subsection = resume.subsection

                // The request is built from positional arguments; the literal values here are the
                // same for every resume tap.
                val model = WebViewRequestModel(
                    block, courseId, htmlUrl, title,
                    bookmarkId, 1, -1, -1,
                    true, null, null,
                    subsection, contentType
                )
                ViewUtils.navigate(fragment, ActionBasicScienceDashboardToWebview(model))
            }

            4 -> {
                // MCQ of the day
                val mcq = o as MCQS
                val mcqMap = HashMap<String, String?>()
                mcqMap["mcq_od_source_product"] = "basic_sciences"
                fragment.trackEvent("mcq_od_try_answering_tapped", mcqMap)
                ViewUtils.navigate(fragment, ActionToMcqOfTheDay(mcq))
            }

            // This toggles the tapped subscription and rebuilds every dashboard section from the
            // set that stays selected. i must index the same subscription within homeResponse's
            // list.
            5 -> {
                // Subscription list
                val subscription = o as Subscriptions

                val listS = fragment.viewModel.homeResponse.value
                // With no home response or no subscriptions, the tap is ignored.
                val sR = listS?.subscriptions ?: return

                // Count the selected items that match this id or are selected
                var matchCount = 0
                for (s in sR) {
                    // Both sides of the condition include s.isSelected, so matchCount ends up as
                    // the number of currently selected subscriptions.
                    if (s.isSelected && (subscription.id == s.id || s.isSelected)) matchCount++
                }

                // The only selected subscription cannot be deselected
                if (matchCount != 1 || !subscription.isSelected) {
                    sR[i].isSelected = !subscription.isSelected
                    fragment.subscriptionsAdapter?.notifyItemChanged(i)

                    var promo: ArrayList<Promos> = ArrayList()
                    var newCourses: ArrayList<Courses> = ArrayList()
                    var newSubs: ArrayList<SessionsModel> = ArrayList()
                    var newMcqs: ArrayList<MCQS> = ArrayList()
                    var newDissections: ArrayList<Dissection> = ArrayList()

                    // Promos, courses, doubt-clearance sessions and MCQs are gathered in list
                    // order from each selected subscription. promos!! throws if a selected
                    // subscription has null promos, while a null mcq counts as empty.
                    for (s in sR) {
                        if (s.isSelected) {
                            promo.addAll(s.promos!!)
                            newCourses.addAll(s.courses)
                            newSubs.addAll(s.doubtClearance)
                            newMcqs.addAll(s.mcq ?: ArrayList())
                        }
                    }

                    promo = ListUtils.toArrayList(promo)
                    newCourses = ListUtils.toArrayList(newCourses)
                    newSubs = ListUtils.toArrayList(newSubs)
                    newMcqs = ListUtils.toArrayList(newMcqs)

                    // The arguments go in the order courses, promos, sessions, MCQs, which differs
                    // from the order they were collected in.
                    fragment.viewModel.publishDashboard(newCourses, promo, newSubs, newMcqs)

                    // Dissections are gathered after publishing, with a null list counted as
                    // empty. If none are found, the dissection section of the layout is hidden.
                    for (s in sR) {
                        if (s.isSelected) {
                            val list3 = s.dissectionList ?: ArrayList()
                            newDissections.addAll(list3)
                        }
                    }
                    newDissections = ListUtils.toArrayList(newDissections)

                    if (newDissections.isNotEmpty()) {
                        BasicScienceDashboardFragment.showDissections(fragment, newDissections)
                    } else {
                        ViewUtils.hide((fragment.binding as FragmentBasicScienceDashboardBinding).clDissectionVideos)
                    }

                    // When more than one subscription is selected, both calls get an empty string.
                    // With exactly one, its code (which must be non-null) and its id are used, and
                    // a null id skips selectSubscription.
                    val selectedSubs = sR.filter { it.isSelected }
                    if (selectedSubs.size > 1) {
                        fragment.viewModel.resumeSession("")
                        fragment.viewModel.selectSubscription("")
                    } else if (selectedSubs.size == 1) {
                        val viewModel = fragment.viewModel
                        val code = selectedSubs[0].code
                        viewModel.resumeSession(code!!)
                        val id = selectedSubs[0].id
                        if (id != null) {
                            fragment.viewModel.selectSubscription(id)
                        }
                    }
                    // The tapped position is stored on the fragment only when the toggle actually
                    // ran.
                    fragment.selectedSubscriptionPosition = i
                }
            }

            else -> onSessionClick(o as SessionsModel)
        }
    }
}
