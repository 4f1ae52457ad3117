package home.dashboard.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.HorizontalLayoutBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.PlansItem
import com.zentatra.medace.api.home.StudyPlannerItem
import com.zentatra.medace.api.home.StudyPlannerListResponse

/**
 * The study-planner card of the test-prep home: today's tasks of the active plan. The item is a
 * pair of a title and the StudyPlannerListResponse. A task reports Triple("", task, null); the
 * "more" icon reports Triple("more_clicked", null, null); with no plan yet, the card reports
 * Triple("item_clicked", null, null) (create a plan); a plan still to be created reports
 * Triple("", null, plan).
 */
class StudyPlannerDelegate(binding: HorizontalLayoutBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as IndexedObjectListener
        val response = (item as? Pair<*, *>)?.second as StudyPlannerListResponse?
        val tasks: List<StudyPlannerItem> = response?.assets.orEmpty()
        with(viewBinding as HorizontalLayoutBinding) {
            ivStudyPlanMore.setOnClickListener {
                listener.onItemClick(position, Triple("more_clicked", null, null))
            }
            rootLayout.setOnClickListener {
                if (tasks.isEmpty()) listener.onItemClick(position, Triple("item_clicked", null, null))
            }
            rvHorizontal.layoutManager =
                LinearLayoutManager(rvHorizontal.context, LinearLayoutManager.HORIZONTAL, false)
            // With nothing planned the card invites the user to create a plan.
            val plans: List<PlansItem> = response?.plans.orEmpty()
            tvTask.text = if (response?.planExists != true) tvTask.context.getString(R.string.create_study_plan) else ""
            // Today's tasks, then the plans whose creation can be continued (Triple("", null, plan)).
            rvHorizontal.adapter = TextChipAdapter(tasks + plans, {
                if (it is PlansItem) rvHorizontal.context.getString(R.string.continue_study_plan_text, it.title)
                else (it as StudyPlannerItem).title.orEmpty()
            }) { index, entry ->
                listener.onItemClick(index, if (entry is PlansItem) Triple("", null, entry) else Triple("", entry, null))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        StudyPlannerDelegate(HorizontalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent))
}
