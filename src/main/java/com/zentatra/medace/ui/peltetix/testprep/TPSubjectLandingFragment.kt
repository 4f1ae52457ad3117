/*
 * Lists each subject holding the bookmark kinds passed in the navigation arguments, with its
 * bookmark count. initViews sets up the toolbar, adapter and observer once. Every resume posts a
 * new count request for the same kinds, and onCounts turns the result into rows keyed by course
 * id. A tap passes that subject's title and course id to the bookmark list.
 */
package com.zentatra.medace.ui.peltetix.testprep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import api.OnceValue
import app.alvatro.bindings.LibraryRow
import app.alvatro.bindings.LibraryRowHolder
import app.alvatro.bindings.TPSubjectLandingFragmentArgs
import app.alvatro.bindings.TpSubjectLandingToBookmarkAction
import app.binding.FragmentTpSubjectLandingBinding
import app.learn.HiltLearnFragment
import app.listener.IndexedObjectListener
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCount
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import filters.hide
import filters.show

/**
 * The subjects holding the chosen kind of TP bookmark, with a count each; a tap opens that
 * subject's bookmarks.
 */
class TPSubjectLandingFragment : HiltLearnFragment<FragmentTpSubjectLandingBinding>(), IndexedObjectListener {

    val landingViewModel: TPSubjectLandingViewModel by viewModels()
    private val landingArgs: TPSubjectLandingFragmentArgs by navArgs()
    private var subjectsAdapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpSubjectLandingBinding =
        FragmentTpSubjectLandingBinding::inflate

    override fun getViewModel(): BaseViewModel = landingViewModel

    override fun initViews() {
        setToolbarTitle(landingArgs.title, "")
        setToolbarBackButton(true)
        subjectsAdapter = ItemListAdapter(this, LibraryRowHolder(LibraryRowHolder.inflate(LayoutInflater.from(requireContext()), null)))
        binding.rvSubjects.adapter = subjectsAdapter
        landingViewModel.subjectCounts.observe(this, Observer { onCounts(it) })
    }

    override fun onFragmentResumed() {
        // Posted on every resume, so the counts refresh after returning from a subject's
        // bookmarks; the types array is copied into a list for the request.
        landingViewModel.loadSubjectCounts(landingArgs.types.toList())
    }

    private fun onCounts(value: Any?) {
        // Accepts the value wrapped in OnceValue or bare; anything that is not a Resource is
        // ignored.
        val resource = (if (value is OnceValue<*>) value.take() else value) as? Resource<*> ?: return
        when (resource.status) {
            ResultStatus.LOADING -> binding.progressBar.show()
            ResultStatus.SUCCESS -> {
                binding.progressBar.hide()
                // The course id becomes the row key. Non-list data or other element types give an
                // empty list and show the empty text.
                val rows = (resource.data as? List<*>).orEmpty()
                    .filterIsInstance<TpSubjectBookMarkCount>()
                    .map { LibraryRow(it.title, it.total, it.courseId) }
                subjectsAdapter?.submitList(rows)
                if (rows.isEmpty()) binding.tvEmpty.show() else binding.tvEmpty.hide()
            }
            else -> {
                binding.progressBar.hide()
                // Any status other than LOADING and SUCCESS is an error, shown with a generic text
                // when the message is null.
                showError(null, resource.message ?: getString(R.string.learn_something_went_wrong))
            }
        }
    }

    override fun onItemClick(position: Int, item: Any?) {
        val row = item as? LibraryRow ?: return
        ViewUtils.navigate(this, TpSubjectLandingToBookmarkAction(row.title, row.key))
    }
}
