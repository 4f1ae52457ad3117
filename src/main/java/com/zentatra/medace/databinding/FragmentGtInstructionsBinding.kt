package com.zentatra.medace.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.ui.common.component.MedAceButton

/**
 * Binding of fragment_gt_instructions (grand test instructions): the test details (duration,
 * marks for a correct answer, negative marks, number of questions), the instructions list, the
 * web link block and the start button. Built by app.ui.gt.GtInstructionsBindingInflater.
 */
class FragmentGtInstructionsBinding(
    val rootView: ConstraintLayout,
    val btnStartTest: MedAceButton,
    val clWebLinkContainer: ConstraintLayout,
    val rvInstructions: RecyclerView,
    val tvDurationV: AppCompatTextView,
    val tvMarksCorrectV: AppCompatTextView,
    val tvNegativeMarkV: AppCompatTextView,
    val tvTotalQuestionsV: AppCompatTextView,
    val viewLineMca: View,
    val viewLineNm: View,
    val viewLineTq: View
) : ViewBinding {
    override fun getRoot(): View = rootView
}
