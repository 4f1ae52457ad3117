/*
 * Renders one study planner entry as a card. The card's colour, icon and duration text depend on
 * the entry's type, and its time range and overdue badge come from the start, end and overdue
 * fields. bind casts its Any arguments, so the adapter must pass an IndexedObjectListener, a
 * StudyPlannerItem and an ItemStudyPlanBinding. Card clicks go to the listener with the item and
 * position.
 */
package app.home.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.home.StudyPlannerItem
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import app.binding.ItemStudyPlanBinding
import api2.DateTimeUtils
import enums.StudyPlan
import extensions.hide
import extensions.show

class StudyPlannerViewHolder(binding: ItemStudyPlanBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any, binding: ViewBinding, position: Int) {
        val itemClickListener = clickListener as IndexedObjectListener
        val dataItem = item as StudyPlannerItem
        val mBinding = binding as ItemStudyPlanBinding


        mBinding.tvTitle.text = dataItem.title
        mBinding.tvSubject.text = dataItem.chapter + " | " + dataItem.subject

        // The type is lowercased and compared with the StudyPlan constant names, so a match needs
        // those names to be lowercase; a null or unmatched type runs none of the branches.
        when (dataItem.type?.lowercase()) {
            StudyPlan.pqb.name -> {
                mBinding.card.run {
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.day_night_orange6_brown4
                        )
                    )
                }
                mBinding.ivStudyType.run { setImageResource(R.drawable.ic_study_plan_post_qb) }
                mBinding.tvDuration.run {
                    // Question-bank types show the item count through the mcq_count string instead
                    // of a duration.
                    text = context.getString(R.string.mcq_count, dataItem.count)
                }
            }
            StudyPlan.pyq.name -> {
                mBinding.card.run { setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue1)) }
                mBinding.ivStudyType.run { setImageResource(R.drawable.ic_study_plan_pyqs) }
                mBinding.tvDuration.run {
                    text = context.getString(R.string.mcq_count, dataItem.count)
                }
            }
            StudyPlan.video.name -> {
                mBinding.card.run {
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.day_night_orange10_brown2
                        )
                    )
                }
                mBinding.ivStudyType.run { setImageResource(R.drawable.ic_study_plan_video) }
                mBinding.tvDuration.run {
                    // Videos show duration and unit instead, e.g. a dur of 30 with durUnit
                    // "Minutes" gives "30 minutes".
                    text = dataItem.dur.toString() + " " + dataItem.durUnit?.lowercase()
                }
            }
        }

        // The time text is written only when both ends exist, which is what the !! calls below
        // depend on; each end is formatted separately and joined as "start - end".
        if (dataItem.start != null && dataItem.end != null) {

            val startTime =
                DateTimeUtils.formatTimeOfDay(dataItem.start!!)
            val endTime =
                DateTimeUtils.formatTimeOfDay(dataItem.end!!)

            mBinding.tvTime.text =
                "$startTime - $endTime"
        }
        if (dataItem.isOverdue) {
            mBinding.tvOverdue.show()
        } else {
            mBinding.tvOverdue.hide()
        }
        // A new handler on each bind carries this row's item and position, tagged R.id.item_view.
        mBinding.card.setOnClickListener(
            ClickHandler(
                itemClickListener,
                dataItem,
                position,
                R.id.item_view
            )
        )
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): BindingViewHolder {
        val binding = ItemStudyPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return StudyPlannerViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
