package app.navigation2

import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.Subtopics
import com.zentatra.medace.constants.Session
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.model.WebViewRequestModel

/**
 * The destinations a search result opens.
 */
object SearchFragmentDirections {
    /** A live tutoring, doubt clearance or webinar session. */
    @JvmStatic
    fun actionSearchToLiveTutoring(selectedItem: SessionsModel, comeFrom: Session, list: Array<SessionsModel>) =
        ActionSearchToLiveTutoring(selectedItem, comeFrom, list)

    /** The plans of a product, for locked content. */
    @JvmStatic
    fun actionTpSearchToSubscriptionDetails(title: String, comeFrom: Int, selectedSubscriptionPackage: Int, selectedProgram: String) =
        ActionTpSearchFragmentToSubscriptionDetailsFragment(title, comeFrom, selectedSubscriptionPackage, selectedProgram)

    @JvmStatic
    fun actionSearchToDissectionDetails(dissectionItem: Dissection) =
        ActionSearchToDissectionDetailsFragment(dissectionItem)

    /** A BS topic. */
    @JvmStatic
    fun actionSearchToTopicDetails(subtopics: Subtopics, sub: String) =
        ActionSearchToTopicDetails(subtopics, sub)

    /** A BS unit page. */
    @JvmStatic
    fun actionTPSearchToWebView(webArgs: WebViewRequestModel) =
        ActionTPSearchToWebViewFragment(webArgs)

    /** A TP topic (block). */
    @JvmStatic
    fun actionSearchToBlockDetails(title: String, blockId: String, subjectTitle: String, chapterTitle: String) =
        ActionTPSearchToPrinoVexDetailsFragment(title, blockId, subjectTitle = subjectTitle, chapterTitle = chapterTitle)
}
