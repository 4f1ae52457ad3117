/*
 * Shows the confirmation after a study plan is saved, choosing between two dialogs by how many
 * plans in the study plan response have status 0. With more than one, it inflates a custom layout,
 * checks its four views in order, and offers home and next-subject buttons that close the dialog
 * and run ViewStudyPlanNavigation in mode 1 or 0. Otherwise it shows a generic info dialog whose
 * single home button runs mode 2. The fragment must be attached, because requireContext and
 * getString throw otherwise.
 */
package app.studyplan

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.InfoDialogBuilder
import app.dialog.DialogHelper
import androidx.viewbinding.ViewBindings
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.studyplan.ViewStudyPlanFragment

fun ViewStudyPlanFragment.showStudyPlanDialog(){
    val studyPlans = getStudyPlanViewModel().studyPlanResponse.value?.studyplan
    // A null response or plan list counts as 0. Statuses [0, 1, 0] give 2 and pick the custom
    // dialog, while a single status-0 plan picks the generic one.
    val filtered = studyPlans?.filter { it.status == 0 }?.size ?: 0
    if(filtered > 1){
        val ctx = requireContext()
        // The title comes from the first plan in the saved response and is null when that list is
        // empty or missing.
        val message = getString(R.string.study_plan_saved, getStudyPlanViewModel().savedStudyPlanResponse.value?.studyplan?.firstOrNull()?.title)
        val homeText = getString(R.string.go_to_home)
        val nextText = getString(R.string.continue_next_subject)
        val onNext = ViewStudyPlanNavigation(this, 0)
        val onHome = ViewStudyPlanNavigation(this, 1)
        // Inflating with a null parent gives the root no parent layout params; the dialog window
        // becomes its container.
        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_content_saved, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_home
        val btnHome = ViewBindings.findChildViewById(view, R.id.btn_home) as MedAceButton?
        if (btnHome != null) {
            missingId = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById(view, R.id.btnNext) as MedAceButton?
            if (btnNext != null) {
                missingId = R.id.iv_saved
                val ivSaved = ViewBindings.findChildViewById(view, R.id.iv_saved) as ImageView?
                if (ivSaved != null) {
                    missingId = R.id.tv_desc
                    val tvDesc = ViewBindings.findChildViewById(view, R.id.tv_desc) as TextView?
                    if (tvDesc != null) {
                        val layout = view as ConstraintLayout
                        val dialog = InfoDialogBuilder(ctx, R.style.InfoDialogTheme)
                            .setView(layout)
                            .setCancelable(true)
                            .create()
                        // The dialog is shown before its texts and image are filled in; the views
                        // are already part of it, so the later updates still appear.
                        dialog.show()
                        btnHome.setText(homeText)
                        btnNext.setText(nextText)
                        tvDesc.text = message
                        ivSaved.load(R.drawable.ic_thank_you)
                        // Each button closes the dialog first and then navigates, so the dialog
                        // does not stay open over the next screen.
                        btnHome.setOnClickListener {
                            dialog.dismiss()
                            onHome()
                        }
                        btnNext.setOnClickListener {
                            dialog.dismiss()
                            onNext()
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }else{
        val ctx = requireContext()
        // Mode 2 is used only from this single-button dialog.
        val onHome = ViewStudyPlanNavigation(this, 2)
        DialogHelper.showGenericInfoDialog(
            ctx,
            getString(R.string.your_study_plan_is_set),
            getString(R.string.one_step_closer),
            getString(R.string.go_to_home),
            R.drawable.ic_thank_you,
            onClick = { onHome() }
        )
    }
}
