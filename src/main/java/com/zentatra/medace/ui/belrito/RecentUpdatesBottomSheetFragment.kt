/*
 * Shows the product's courses in a bottom sheet and sends the tapped course back to the feed. The
 * sheet's own BelriToViewModel loads the courses. onRecyclerViewReady observes coursesResult and
 * then sets loadedTrigger, which starts the request. CourseFilterDelegate binds each row and
 * colours the row whose courseId matches the course passed in the args. A row tap reaches
 * onItemClicked, which sets the navigation result and closes the sheet.
 */
package com.zentatra.medace.ui.belrito

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.belrito.fragments.RecentUpdatesFilterArgs
import app.belrito.fragments.RecentUpdatesSheetBase
import app.binding.ItemRecentUpdatesFilterBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.api.course.CourseListResponse
import data.resource.Resource
import data.resource.ResultStatus
import filters.setNavigationResult

/**
 * The course filter of the recent-updates feed: "All" and the product's courses; the picked course
 * goes back to the feed under "recent_update_filter" and the sheet closes.
 */
class RecentUpdatesBottomSheetFragment :
    RecentUpdatesSheetBase<CourseItem, ItemRecentUpdatesFilterBinding>() {

    /**
     * The owner is the sheet itself, so this view model is separate from the feed's. The current
     * course therefore arrives through args, not through selectedCourse.
     */
    @get:JvmName("getBelriToViewModel")
    val viewModel: BelriToViewModel by viewModels(ownerProducer = { this })

    private val args: RecentUpdatesFilterArgs by navArgs()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * With no course in args, selectedId is "". That matches the "All" item's courseId, so "All"
     * is the highlighted row.
     */
    override fun createAdapterDelegate(): BindingViewHolder =
        CourseFilterDelegate(
            ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(requireContext()), null, false),
            args.course?.courseId ?: ""
        )

    override fun onRecyclerViewReady() {
        viewModel.coursesResult.observe(viewLifecycleOwner) { value ->
            val resource = value as? Resource<*> ?: return@observe
            // Results that are not SUCCESS are ignored, so the list keeps whatever it showed
            // before.
            if (resource.status != ResultStatus.SUCCESS) return@observe
            val courses = (resource.data as? CourseListResponse)?.coursesList.orEmpty()
            val all = CourseItem(getString(R.string.all), "")
            // For example, courses [A, B] with showAll give [All, A, B]. Without showAll they give
            // [A, B].
            submitList(if (args.showAll) listOf(all) + courses else courses)
        }
        viewModel.loadedTrigger.value = 1
    }

    override fun onItemClicked(item: Any) {
        // The cast holds because rows report only CourseItem. The feed listens under this same
        // key.
        setNavigationResult("recent_update_filter", item as CourseItem)
        dismiss()
    }
}

/**
 * A course row of the filter: its title, highlighted when it is the course the feed is filtered
 * by; a tap reports the course to the sheet.
 */
class CourseFilterDelegate(binding: ItemRecentUpdatesFilterBinding, private val selectedId: String) :
    BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val course = item as CourseItem
        with(viewBinding as ItemRecentUpdatesFilterBinding) {
            filterTitle.text = course.title
            // Only one row can match selectedId, so at most one title is drawn in the link colour.
            filterTitle.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (course.courseId == selectedId) R.color.ld_link else R.color.ld_text
                )
            )
            root.setOnClickListener {
                // Any other listener type, or null, leaves the tap with no effect.
                when (clickListener) {
                    is IndexedObjectListener -> clickListener.onItemClick(position, course)
                    is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (clickListener as (Any) -> Unit)(course)
                }
            }
        }
    }

    /**
     * Rows created here share the sheet's selectedId, so the highlight is the same on every row.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        CourseFilterDelegate(
            ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            selectedId
        )
}
