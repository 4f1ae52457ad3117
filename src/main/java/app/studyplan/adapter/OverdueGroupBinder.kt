/*
 * Binds one overdue day: a heading formatted from the group's date, and a nested list of its
 * overdue topics drawn by OverdueTopicBinder. The row adapter's ItemSelectListener wraps the outer
 * listener together with this SPOverDue, so topic clicks carry their day group. createViewHolder
 * sets one shared RecycledViewPool on rvTopics for every day holder it builds.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api2.DateTimeUtils
import api2.ItemSelectListener
import app.binding.OverdueGroupBinding
import app.binding.OverdueTopicItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import com.zentatra.medace.api.studyplan.response.SPOverDue

class OverdueGroupBinder(
    binding: OverdueGroupBinding,
    private val recycledPool: RecyclerView.RecycledViewPool
) : BindingViewHolder(binding) {

    /**
     * Replaced on each bind; it holds the adapter currently attached to rvTopics.
     */
    lateinit var studyChaptersAdapter: ItemListAdapter

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = indexedListener(listener)
        val rescheduleGroup = data as SPOverDue
        binding as OverdueGroupBinding
        // The pattern "EEEE, dd MMMM" gives the full weekday and month names with no year.
        binding.tvDate.text = DateTimeUtils.formatDate(
            1,
            rescheduleGroup.date,
            "EEEE, dd MMMM"
        )
        // The adapter and its ItemSelectListener are built on the first bind only. Later binds
        // reuse them and just resubmit the topics.
        // A new row adapter per bind, so its listener reports this day's group.
        run {
            val inflater = LayoutInflater.from(binding.rvTopics.context)
            // Inflated with no parent. OverdueTopicBinder's createViewHolder inflates each real
            // row from the list's own parent.
            val dataBinding = OverdueTopicItemBinding.inflate(
                inflater, null
            )
            studyChaptersAdapter = ItemListAdapter(
                ItemSelectListener(
                    1,
                    clickListener,
                    rescheduleGroup
                ),
                OverdueTopicBinder(dataBinding)
            )
            binding.rvTopics.adapter = studyChaptersAdapter
        }
        // Unlike ChapterGroupBinder, topicsContent is submitted as it is, without a copy.
        studyChaptersAdapter.submitList(rescheduleGroup.topicsContent)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val group = OverdueGroupBinder(
            OverdueGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), recycledPool
        )
        (group.binding as OverdueGroupBinding).rvTopics.setRecycledViewPool(recycledPool)
        return group
    }
}
