/*
 * Shows one unfinished study plan as a row with a continue button. bind casts its Any arguments to
 * the listener, plans item and binding types, so a wrong type from the adapter throws
 * ClassCastException; createViewHolder inflates a new binding for a fresh holder.
 */
package app.home.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.home.PlansItem
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import app.binding.StudyPlanDraftBinding
import extensions.loadImage

class ContinuePlanViewHolder(binding: StudyPlanDraftBinding) :
    BindingViewHolder(binding) {

    override fun bind(itemClickListener: Any

                      , object1: Any, binding: ViewBinding,
                      position : Int
    ) {
        val clickListener = itemClickListener as IndexedObjectListener
        val item = object1 as PlansItem
        val mBinding = binding as StudyPlanDraftBinding
        mBinding.tvContinueCreateStudyPlanLabel.text = mBinding.tvContinueCreateStudyPlanLabel.context.getString(
            R.string.continue_study_plan_text, item.title)
        loadImage(mBinding.ivContinueCreateStudyPlan,item.title, itemView.context)
        // Rebuilt on every bind so a recycled row reports its current item and position; the click
        // is tagged R.id.root_view rather than the button's own id.
        mBinding.btnContinue.setOnClickListener(ClickHandler(clickListener, item, position, R.id.root_view))
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): BindingViewHolder {
        val binding = StudyPlanDraftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return ContinuePlanViewHolder(binding)
    }

    companion object {
         const val VIEW_TYPE = 0
    }
}
