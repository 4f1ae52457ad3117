package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binding of fragment_bottom_sheet_previous_year_analysis: the close button, the heading and
 * topic texts, the years list and the grey-areas list. Built by
 * app.ui.analysis.BottomSheetBindingInflater; the second names are those the sheet uses.
 */
class FragmentBottomSheetPreviousYearAnalysisBinding(
    val rootView: ConstraintLayout,
    val ivBack: ImageView,
    val rvAnalysis: RecyclerView,
    val rvGreyAreas: RecyclerView,
    val tvAnalysis: TextView,
    val tvTitle: TextView
) : ViewBinding {
    val closeButton: ImageView get() = ivBack
    val recyclerYears: RecyclerView get() = rvAnalysis
    val recyclerGreyAreas: RecyclerView get() = rvGreyAreas
    val headingText: TextView get() = tvAnalysis
    val topicText: TextView get() = tvTitle

    override fun getRoot(): View = rootView
}
