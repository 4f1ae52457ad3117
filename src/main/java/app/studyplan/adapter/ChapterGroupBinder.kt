/*
 * Binds one study plan group: its title, plus a nested RecyclerView that lists the group's
 * Contents. The nested adapter's listener is a ContentClickRelay that holds this group and its
 * position. A click on an inner row therefore reaches the outer RangeChangeListener with the
 * StudyPlanContents and the group position in place of the single item. createViewHolder attaches
 * one shared RecycledViewPool to the nested list of every holder it builds.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterStudyPlanContentBinding
import app.binding.StudyPlanChapterChildBinding
import app.listener.RangeChangeListener
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.api.studyplan.contents.StudyPlanContents

internal class ChapterGroupBinder(
    binding: ChapterStudyPlanContentBinding,
    private val recycledPool: RecyclerView.RecycledViewPool
) : BindingViewHolder(binding) {

    /**
     * Reassigned on every bind; it holds whichever adapter is currently attached to
     * rvTypeContents.
     */
    lateinit var chapterContents: ItemListAdapter

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = listener as RangeChangeListener
        val studyPlanContent = data as StudyPlanContents
        binding as ChapterStudyPlanContentBinding
        binding.tvTypeName.text = studyPlanContent.title
        // The inner adapter and its relay are built on the first bind only. Later binds reuse them
        // and just submit the new contents.
        // A new row adapter per bind, so its click relay reports this group and position.
        run {
            val inflater = LayoutInflater.from(binding.rvTypeContents.context)
            val dataBinding = StudyPlanChapterChildBinding.inflate(inflater, binding.rvTypeContents)
            chapterContents = ItemListAdapter(
                ContentClickRelay(
                    clickListener,
                    studyPlanContent,
                    holderPos
                ),
                ContentItemBinder(dataBinding)
            )
            binding.rvTypeContents.adapter = chapterContents
        }
        // The contents are copied into a new ArrayList, so later changes to
        // studyPlanContent.contents do not alter the list already handed to the adapter.
        chapterContents.submitList(ArrayList<Any>(studyPlanContent.contents))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        // The pool given here is passed to each new holder and set on its nested list, so inner
        // rows can be reused across groups.
        val group = ChapterGroupBinder(
            ChapterStudyPlanContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), recycledPool
        )
        (group.binding as ChapterStudyPlanContentBinding).rvTypeContents.setRecycledViewPool(recycledPool)
        return group
    }
}
