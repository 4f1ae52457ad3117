package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.overdue.BottomSheetEditOverdueContentsInflater
import com.zentatra.medace.R

/**
 * Binding of bottom_sheet_edit_overdue_study_plan_contents (reschedule an overdue topic), built by
 * BottomSheetEditOverdueContentsInflater. The sheet reads some views under other names: tvUpdate
 * and btnSave are the save text, tvKnowType the know-type name, tvStartDate the picked date,
 * tvDateRange the picked time range and tvDuration the description line.
 */
class BottomSheetEditOverdueStudyPlanContentsBinding(
    val rootView: ConstraintLayout,
    val linearDateTime: LinearLayout,
    val tvDate: TextView,
    val tvSave: TextView,
    val tvSetDateTime: TextView,
    val tvTime: TextView,
    val tvTitle: TextView,
    val tvTopicType: TextView,
    val tvTypeName: TextView
) : ViewBinding {

    val tvUpdate: TextView get() = tvSave

    val btnSave: TextView get() = tvSave

    val tvKnowType: TextView get() = tvTypeName

    val tvStartDate: TextView get() = tvDate

    val tvDateRange: TextView get() = tvTime

    val tvDuration: TextView = rootView.findViewById<TextView>(R.id.tv_desc)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): BottomSheetEditOverdueStudyPlanContentsBinding =
            BottomSheetEditOverdueContentsInflater(inflater, parent, attachToParent)
    }
}
