/*
 * Inflates the study-plan bottom sheet layout and builds its binding only if every required child
 * view is present. The single `instance` value hands callers the private `inflate` function, so
 * this object holds no state. `inflate` checks the ids in a fixed order and records each id in
 * `missingId` before looking it up. On the first miss, that recorded id is turned into its
 * resource name for the exception message. Several views are only checked for presence; the
 * binding keeps the root plus four of the views.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import app.binding.FragmentBottomSheetStudyPlanBinding
import com.zentatra.medace.ui.common.component.MedAceButton

object FragmentBottomSheetStudyPlanBindingInflater {
    /**
     * A function reference lets callers use this object wherever an inflate lambda with the
     * standard three-argument shape is expected.
     */
    val instance: (inflater: LayoutInflater, container: ViewGroup?, attachToContainer: Boolean) -> FragmentBottomSheetStudyPlanBinding =
        ::inflate

    // Binds the layout's views, failing with the name of the first required id that is missing
    private fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ): FragmentBottomSheetStudyPlanBinding {
        // The layout is always inflated detached, so attaching is decided only by the
        // `attachToContainer` branch below.
        val view: View = inflater.inflate(R.layout.fragment_bottom_sheet_study_plan, container, false)
        if (attachToContainer) {
            // A true `attachToContainer` needs a non-null container, or this fails with a
            // NullPointerException.
            container!!.addView(view)
        }
        // `missingId` is set just before each lookup, so at the throw it names the first absent
        // view. For example, if `btnGetStarted` and `ivBack` are found but `iv_line` is not, the
        // message names `iv_line`.
        var missingId = R.id.btnGetStarted
        val btnGetStarted: MedAceButton? = ViewBindings.findChildViewById(view, R.id.btnGetStarted)
        if (btnGetStarted != null) {
            // The layout root must be a ConstraintLayout; any other root type makes this cast
            // throw.
            val root = view as ConstraintLayout
            missingId = R.id.ivBack
            val ivBack: ImageView? = ViewBindings.findChildViewById(view, R.id.ivBack)
            if (ivBack != null) {
                missingId = R.id.iv_line
                // This and several later lookups only confirm that the view exists; their results
                // are not stored in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_line) != null) {
                    missingId = R.id.tvBenefits
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvBenefits) != null) {
                        missingId = R.id.tvBenefitsList
                        val tvBenefitsList: TextView? = ViewBindings.findChildViewById(view, R.id.tvBenefitsList)
                        if (tvBenefitsList != null) {
                            missingId = R.id.tvMentorshipDesc
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvMentorshipDesc) != null) {
                                missingId = R.id.tvMentorshipProgram
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvMentorshipProgram) != null) {
                                    missingId = R.id.tvTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                                        missingId = R.id.tvWhoCanUse
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvWhoCanUse) != null) {
                                            missingId = R.id.tvWhoCanUseList
                                            val tvWhoCanUseList: TextView? = ViewBindings.findChildViewById(view, R.id.tvWhoCanUseList)
                                            if (tvWhoCanUseList != null) {
                                                missingId = R.id.tvWhoCanUseTitle
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvWhoCanUseTitle) != null) {
                                                    // Reached only when all ten ids were found, in the
                                                    // order `btnGetStarted` through `tvWhoCanUseTitle`.
                                                    return FragmentBottomSheetStudyPlanBinding(
                                                        root,
                                                        btnGetStarted,
                                                        ivBack,
                                                        tvBenefitsList,
                                                        tvWhoCanUseList
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for any failed lookup and turns the recorded id into its full resource name for the
        // error.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
