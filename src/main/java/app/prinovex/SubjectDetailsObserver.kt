/*
 * Acts both as a plain function and, through observer, as a LiveData observer for the subject
 * details fragment, with type choosing the behaviour. Type 0 receives a Chapters selection: it
 * updates the filter icon, stores the chapter key and recomputes topicsLiveData. Types 1 and 2
 * push a list into the summary adapter or the content filter adapter. All other types push the
 * list into the topic adapter and switch between the list and the no-content view. Each read of
 * observer creates a new Observer, so removing one later requires keeping the same instance.
 */
package app.prinovex

import androidx.lifecycle.Observer
import com.zentatra.medace.ui.prinovex.listBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.Chapters
import com.zentatra.medace.ui.common.component.MedAceTextView
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsFragment
import utils.hide
import utils.show

// [type] 0 applies a chapter filter; other values push a list into one of the fragment's adapters.
class SubjectDetailsObserver(
    val fragment: TPSubjectDetailsFragment,
    val type: Int
) : (Any?) -> Any? {

    /** This handler as the observer of a LiveData. */
    val observer: Observer<Any?>
        get() = Observer { invoke(it) }

    /**
     * This overload is reached from the generic invoke for every type other than 0.
     */
    fun invoke(contents: List<Nothing>?) {
        with(fragment) {
            when (type) {
                1 -> subjectDetailsListAdapter.submitList(contents)
                2 -> contentFilterListAdapter.submitList(contents)
                else -> {
                    topicContentListAdapter.submitList(contents)
                    // A null list throws at the !!. The range rebinds every current row; for
                    // example, seven topics rebind positions 0 to 6.
                    topicContentListAdapter.notifyItemRangeChanged(0, contents!!.size)
                    listBinding.apply {
                        val isEmpty = contents.isEmpty()
                        val contentRecyclerView = rvContents
                        val noDataScreen = layoutNoContent
                        // An empty list hides the recycler and shows the no-content view, whose
                        // text is built from the placeholder string with the topic count label.
                        if (isEmpty) {
                            contentRecyclerView.hide()
                            noDataScreen.root.show()
                            (noDataScreen.tertiaryView as MedAceTextView).text = getString(
                                R.string.no_content_found_placeholder,
                                getString(R.string.topic_count)
                            )
                        } else {
                            // Both branches set both views, so a list that changes between empty
                            // and non-empty always leaves exactly one of them visible.
                            contentRecyclerView.show()
                            noDataScreen.root.hide()
                        }
                    }
                }
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> with(fragment) {
                val chapters = o as Chapters
                // The filter icon is filled whenever a specific chapter is selected
                val filterIcon =
                    if ((if (chapters.id == "ALL") chapters.id else chapters.title) != "ALL") R.drawable.ic_filter_filled
                    else R.drawable.ic_filter
                listBinding.ivFilter.setBackgroundResource(filterIcon)
                // The chapter key is "ALL" when the id is "ALL", and otherwise the chapter title,
                // using the same expression as the icon check. For example, id "ALL" gives key
                // "ALL" and the plain icon, while a chapter titled "Anatomy" gives "Anatomy" and
                // the filled icon.
                subjectViewModel.selectedChapter = if (chapters.id == "ALL") chapters.id else chapters.title
                // Recomputing from the full chapter list with the stored status filter matches the
                // filter-click path, so the two selections combine.
                subjectViewModel.topicsLiveData.value = subjectViewModel.filterChapters(
                    subjectViewModel.selectedChapter,
                    subjectViewModel.selectedTopicFilter,
                    subjectViewModel.chaptersLiveData.value
                )
            }
            else -> invoke(o as List<Nothing>?)
        }
        // The result is always Unit, whatever type ran.
        return Unit
    }
}
