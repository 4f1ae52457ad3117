/*
 * Handles taps on the search screen's lists. The type code given at construction, not the tapped
 * object, picks the branch, and each branch casts targetView to the one item class it expects.
 * Codes 0 and 3 open detail, session, web or subscription screens. Code 1 moves the subject chip
 * selection and refilters the mentor or course list from the fragment's view model. Code 2 and any
 * unlisted code start a search by switching the screen to its loading state and setting a live
 * source on the view model, with the fragment's cameFrom value deciding which adapter or source is
 * used.
 */
package app.navigation2

import android.text.TextUtils
import app.constants.SuggestionType
import app.nav.ProductType
import api2.DateTimeUtils
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Metric
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.Subtopics
import com.zentatra.medace.api.search.BSResult
import com.zentatra.medace.api.search.TpSearchResult
import com.zentatra.medace.api.search.TpSearchSubject
import com.zentatra.medace.constants.Session
import com.zentatra.medace.data.room.entities.RecentSearch
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.tpsearch.SearchFragment
import filters.ViewUtils
import filters.hide
import filters.show
import app.listener.IndexedObjectListener

/**
 * type maps to the item class: 0 BSResult, 1 TpSearchSubject, 2 RecentSearch, 3 TpSearchResult,
 * anything else String; a listener attached to a list of another class fails its cast.
 */
class SearchResultClickListener(val type: Int, private val fragment: SearchFragment) :
    IndexedObjectListener {
    override fun onItemClick(position: Int, targetView: Any) {

        when (type) {

            0 -> {

                val result = targetView as BSResult
                // Live tutoring, doubt clearance and webinar results all open the same session
                // screen; only the Session value differs.
                if (result.cat == "LIVE_TUTOR" || result.cat == "DCS" || result.cat == "WEBINAR") {
                    // The mentors field of the metadata is turned into the list the session model
                    // expects by the view model.
                    val sessionList =
                        fragment.searchViewModel.getParsedMentorInfo(result.metadata.mentors)

                    val model = SessionsModel(
                        img = result.img,
                        title = result.metadata.title,
                        about = result.metadata.about,
                        type = result.metadata.type,
                        recommended = result.metadata.recommended,
                        sTime = result.metadata.startTime,
                        eTime = result.metadata.endTime,
                        mentors = sessionList,
                        bookmarkId = result.metadata.bmkId,
                        topic = result.metadata.topic,
                        objs = result.metadata.objs
                    )

                    // The label follows "dd MMM yyyy | hh:mm a - hh:mm a". The date and first time
                    // both come from sTime and the last time from eTime. A missing time leaves the
                    // label unset.
                    if (model.sTime != null && model.eTime != null && !TextUtils.isEmpty(model.sTime.toString()) && !TextUtils.isEmpty(model.eTime.toString())) {
                        model.time =
                            (DateTimeUtils.formatDate(1000, model.sTime!!, "dd MMM yyyy")
                                    + " | "
                                    + DateTimeUtils.formatDate(1000, model.sTime!!, "hh:mm a") +" - "+
                                    DateTimeUtils.formatDate(1000, model.eTime!!, "hh:mm a")
                                    )
                    }


                    // The outer condition admits only three categories, so else here can only be
                    // WEBINAR.
                    val curSession = when (result.cat) {
                        "LIVE_TUTOR" -> Session.LIVE_TUTORING
                        "DCS" -> Session.DOUBT_CLEARANCE_SESSIONS
                        else -> Session.WEBINARS
                    }
                    val direction = SearchFragmentDirections.actionSearchToLiveTutoring(
                        model,
                        curSession,
                        arrayOf()
                    )

                    ViewUtils.navigate(fragment, direction)
                } else if (result.cat == "DISECTION") {
                    // Comparing with true makes a null isLock count as unlocked.
                    if (result.isLock == true) {
                        // Locked dissections open subscription details for the basic science
                        // product, with the numbers and product type passed as they stand.
                        ViewUtils.navigate(
                            fragment,
                            SearchFragmentDirections.actionTpSearchToSubscriptionDetails(
                                fragment.getString(R.string.basic_science),
                                2784,
                                2786,
                                ProductType.BS.toString()
                            )
                        )
                    } else {
                        // Missing metadata falls back to defaults: region and description become
                        // "" and videoId becomes 0L; icon, subs and regionVideoCount are fixed
                        // empty values.
                        val dissection = Dissection(
                            icon = null,
                            subs = emptyList(),
                            regionVideoCount = 0,
                            region = result.metadata.region ?: "",
                            bkmId = result.metadata.bmkId.toString(),
                            title = result.title,
                            videoId = result.metadata.videoId ?: 0L,
                            description = result.metadata.about ?: "",
                            id = result.id
                        )
                        val action =
                            SearchFragmentDirections.actionSearchToDissectionDetails(dissection)
                        ViewUtils.navigate(fragment, action)
                    }
                } else if (result.cat == "LEARN") {
                    // Only TOPIC and UNIT card types navigate; a LEARN result with any other
                    // cardType, or a category not matched above, does nothing on tap.
                    if (result.metadata.cardType == "TOPIC") {
                        // The Subtopics passed on carries an empty Metric, and a null sub is sent
                        // as "".
                        ViewUtils.navigate(
                            fragment,
                            SearchFragmentDirections.actionSearchToTopicDetails(
                                Subtopics(
                                    id = result.id,
                                    name = result.title,
                                    img = result.img,
                                    metric = Metric()
                                ),
                                sub = result.metadata.sub ?: ""
                            )
                        )
                    } else if (result.metadata.cardType == "UNIT") {
                        // The tapped list position is passed into the request along with the
                        // unnamed positional values 1, -1 and true.
                        val request = WebViewRequestModel(
                            blockId = result.id,
                            null,
                            url = result.htmlUrl,
                            screenTitle = result.title,
                            bookmarkId = result.metadata.bmkId,
                            1,
                            -1,
                            position,
                            true
                        )
                        val action =
                            SearchFragmentDirections.actionTPSearchToWebView(request)
                        ViewUtils.navigate(fragment, action)
                    }
                }
            }

            1 -> {
                val result = targetView as TpSearchSubject
                // Clears the first subject currently marked selected, so at most one chip stays
                // flagged before the tapped one is set.
                val prevSelected =
                    fragment.recentSearchAdapter?.currentList?.filter { (it as TpSearchSubject).isSelected }
                (prevSelected?.get(0) as TpSearchSubject?)?.isSelected = false

                // When targetView is the same object as the list item, the clearing above runs
                // first, so tapping the already selected chip reads isSelected as false and sets
                // it back to true rather than deselecting it.
                var curSelected = fragment.recentSearchAdapter?.currentList?.get(position) as TpSearchSubject?

               curSelected?.isSelected = !result.isSelected
                // The flags were changed in place on the same list, so a full refresh is needed
                // for the adapter to redraw them.
                fragment.recentSearchAdapter?.notifyDataSetChanged()
                // With cameFrom neither "TP" nor "BS", only the chip selection changes and no
                // result list is refiltered.
                if(fragment.searchArgs.cameFrom == "TP"){
                // The "All" chip restores the full mentorList; any other chip keeps only results
                // whose sub equals the chip title.
                if(result.title == fragment.getString(R.string.all)){
                    fragment.mentorAdapter?.submitList(fragment.searchViewModel.mentorList)
                }else{
                val list = fragment.searchViewModel.mentorList.filter { (it as TpSearchResult).sub == result.title }
                fragment.mentorAdapter?.submitList(list)
                }
                    // Forces a redraw even when submitList is handed a list the adapter treats as
                    // unchanged.
                    fragment.mentorAdapter?.notifyDataSetChanged()
                }else if(fragment.searchArgs.cameFrom == "BS"){
                    if(result.title == fragment.getString(R.string.all)){
                        fragment.courseAdapter?.submitList(fragment.searchViewModel.courseList)
                    }else{
                        // Course results are matched on metadata.sub instead of a top-level field.
                        val list = fragment.searchViewModel.courseList.filter { (it as BSResult).metadata.sub == result.title }
                        fragment.courseAdapter?.submitList(list)
                    }
                    fragment.courseAdapter?.notifyDataSetChanged()
                }

            }

            2 -> {
                // Code 2 reruns a saved recent search.
                val selectedSearch = targetView as RecentSearch

                // Shows the results group with the progress indicator and hides suggestions and
                // the empty state until results arrive.
                fragment.getBinding().searchResultsGroup.show()
                fragment.viewBinding().rvSearchSuggestions.hide()
                fragment.viewBinding().searchProgress.show()
                fragment.viewBinding().emptyState.root.hide()

                // searchQuery keeps the display text, which can differ from the stored raw
                // searchQuery of the recent entry.
                fragment.searchViewModel.searchQuery =
                    fragment.searchViewModel.getSearchDisplayText(selectedSearch)


                fragment.setRecentVisibility(false)
                if (fragment.searchArgs.cameFrom == "TP") {
                    // Passing false stops SearchView from firing its submit listener, so the
                    // search starts through the live source below and not through a submit
                    // callback.
                    fragment.viewBinding().searchView.setQuery(selectedSearch.searchQuery, false)
                    // The recent-search path sends false as the second value, whereas a typed
                    // query sends true.
                    fragment.searchViewModel.bannerLiveSource.value =
                        Pair(selectedSearch.searchQuery, false)
                } else {
                    // The Triple is (query, program or "" when null, saved category), the same
                    // shape the typed-query branch sends.
                    fragment.searchViewModel.loadingSource.value =
                        Triple(selectedSearch.searchQuery,
                            fragment.searchArgs.program ?: "",
                            selectedSearch.category)

                    // The box shows the display text, not the raw query sent to loadingSource.
                    fragment.viewBinding().searchView.setQuery(
                        fragment.searchViewModel.getSearchDisplayText(selectedSearch),
                        false
                    )
                }

            }

            3 -> {
                val result = targetView as TpSearchResult
                if (result.isLock == true) {
                    ViewUtils.navigate(
                        fragment,
                        SearchFragmentDirections.actionTpSearchToSubscriptionDetails(
                            fragment.getString(R.string.neet_pg_next),
                            2785,
                            2787,
                            "TP"
                        )
                    )
                } else {
                    ViewUtils.navigate(
                        fragment,
                        SearchFragmentDirections.actionSearchToBlockDetails(
                            result.title,
                            result.id,
                            result.sub,
                            result.chapter
                        )
                    )
                }
            }

            else -> {
                // Any other code treats the item as the query text itself, from typing or a
                // suggestion.
                val query = targetView as String
                fragment.getBinding().searchResultsGroup.show()
                fragment.viewBinding().rvSearchSuggestions.hide()
                fragment.viewBinding().searchProgress.show()
                fragment.viewBinding().emptyState.root.hide()

                // searchQuery is set first because the TP path below reads it back for the banner
                // source and the saved search.
                fragment.searchViewModel.searchQuery = query
                if (fragment.searchArgs.cameFrom == "TP") {
                    fragment.viewBinding().searchView.setQuery(query, false)
                    fragment.searchViewModel.bannerLiveSource.value =
                        Pair(fragment.searchViewModel.searchQuery, true)

                    // The TP path saves the search with an empty category.
                    fragment.searchViewModel.saveSearch(fragment.searchViewModel.searchQuery, "")
                } else {
                    // The query differs from the box text only when a suggestion appended a type
                    // label. The text after the box text, once trimmed, is matched to a
                    // SuggestionType label. For example, box "abc" and query "abc X" give label
                    // "X"; with no match the name is "". The query must be at least as long as the
                    // box text, or substring throws. In the else branch, a lastQuery that names no
                    // SuggestionType strips nothing from the box text.
                    val pair =
                        if (query != fragment.viewBinding().searchView.query.toString()) {


                            // Remember the suggestion type whose label follows the typed query

                            fragment.searchViewModel.lastQuery =
                                SuggestionType.entries.find { it.label == query.substring(fragment.viewBinding().searchView.query.toString().length).trim() }?.name
                                    ?: ""

                            // The same label lookup builds the pair, so its first value matches
                            // the lastQuery just stored and its second is the plain box text
                            // without the label.
                            Pair(
                                SuggestionType.entries.find { it.label == query.substring(fragment.viewBinding().searchView.query.toString().length).trim() }?.name
                                    ?: "", fragment.viewBinding().searchView.query.toString()
                            )
                        } else {

                            // Strip the remembered suggestion type's label from the query


                            Pair(
                                fragment.searchViewModel.lastQuery,
                                fragment.viewBinding().searchView.query.toString()
                                    .removeSuffix(SuggestionType.entries.find { it.name == fragment.searchViewModel.lastQuery }?.label ?: "").trim()
                            )

                        }





                    // Sends (text, program or "", category name) so the search runs with the
                    // category split from the text.
                    fragment.searchViewModel.loadingSource.value =
                        Triple(pair.second,
                            fragment.searchArgs.program ?: "",
                            pair.first)

                    // The saved entry keeps the text and the category name separately.
                    fragment.searchViewModel.saveSearch(pair.second, pair.first)

                    // The box is set to the full query, including any type label, and the branch
                    // above strips that label again on the next matching tap.
                    fragment.viewBinding().searchView.setQuery(query, false)
                }
            }

        }


    }

}
