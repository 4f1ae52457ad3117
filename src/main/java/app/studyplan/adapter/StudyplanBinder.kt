/*
 * Binds one Studyplan row: the title, a selected or unselected background, the text color and the
 * edit icon's visibility, all driven by status and isSelected. A status 1 row always gets the
 * unselected background, dimmed text and an invisible edit icon. The row gets a
 * StudyplanClickListener of TYPE_SELECT_ITEM and the edit icon one of TYPE_EDIT; that listener
 * ignores plans with status 1.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.binding.SelectedSubjectStudyPlanBinding
import app.listener.StudyplanActionListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan
import filters.show

class StudyplanBinder(binding: SelectedSubjectStudyPlanBinding) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = listener as StudyplanActionListener
        val studyplan = data as Studyplan
        binding as SelectedSubjectStudyPlanBinding
        val text = studyplan.title
        binding.subject.text = text
        // For example, status 1 with isSelected true still gets the unselected shape.
        if (studyplan.status != 1 && studyplan.isSelected) {
            binding.contentLayout.background =
                AppCompatResources.getDrawable(
                    binding.contentLayout.context,
                    R.drawable.selected_program_shape
                )
        } else {
            binding.contentLayout.background =
                AppCompatResources.getDrawable(
                    binding.contentLayout.context,
                    R.drawable.unselected_program_shape
                )
        }
        if (studyplan.status == 1) {
            binding.subject.setTextColor(binding.subject.context.getColor(R.color.day_night_gray2_white8))
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            binding.editIcon.visibility = View.INVISIBLE
        } else {
            binding.subject.setTextColor(binding.subject.context.getColor(R.color.day_night_black6_white12))
            // Reset in this branch because a recycled row may have had its icon made invisible by
            // a status 1 plan.
            binding.editIcon.show()

        }
        binding.root.setOnClickListener(
            StudyplanClickListener(
                studyplan,
                clickListener,
                holderPos,
                StudyplanClickListener.TYPE_SELECT_ITEM
            )
        )
        // Attached even for status 1 rows, where the icon is hidden and the click handler does
        // nothing.
        binding.editIcon.setOnClickListener(StudyplanClickListener(studyplan,
            clickListener,
            holderPos,
            StudyplanClickListener.TYPE_EDIT))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return StudyplanBinder(
            SelectedSubjectStudyPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
