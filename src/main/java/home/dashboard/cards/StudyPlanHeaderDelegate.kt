package home.dashboard.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.AllCaughtUpBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.StudyPlannerListResponse

/**
 * The study-plan section of the test-prep home. The item is a pair of a title and the
 * StudyPlannerListResponse, or "" while nothing is loaded: with no pending task the section says
 * the user is all caught up; otherwise it counts today's tasks. A tap reports the item to the
 * listener.
 */
class StudyPlanHeaderDelegate(binding: AllCaughtUpBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as IndexedObjectListener
        val response = (item as? Pair<*, *>)?.second as? StudyPlannerListResponse
        with(viewBinding as AllCaughtUpBinding) {
            val context = rootView.context
            val tasks = response?.assets.orEmpty()
            tvAllCaughtDesc.text = if (tasks.isEmpty()) {
                context.getString(R.string.ld_study_plan_all_caught_up)
            } else {
                context.resources.getQuantityString(R.plurals.ld_study_plan_tasks_today, tasks.size, tasks.size)
            }
            rootView.setOnClickListener { listener.onItemClick(position, item) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        StudyPlanHeaderDelegate(AllCaughtUpBinding.inflate(LayoutInflater.from(parent.context), parent))
}
