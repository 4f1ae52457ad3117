/*
 * Inflates the previous-year analysis bottom sheet layout and wraps its views in a binding object,
 * failing fast if any expected view is absent. Each lookup first stores its id in `id`, so the
 * exception at the end names the first view that was not found. Lookups run in a fixed order, and
 * the binding is built only after every one succeeds.
 */
package app.ui.analysis

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zentatra.medace.R
import app.binding.FragmentBottomSheetPreviousYearAnalysisBinding

/**
 * As a Function3, this object can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) ->
 * binding function is expected.
 */
object BottomSheetBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBottomSheetPreviousYearAnalysisBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentBottomSheetPreviousYearAnalysisBinding {
        // Inflating with attachToRoot false still uses p2 for layout params, and attaching is left
        // to p3; when p3 is true, p2 must be non-null or the !! throws.
        val root = p1.inflate(R.layout.fragment_bottom_sheet_previous_year_analysis, p2, false)
        if (p3) p2!!.addView(root)
        // Tracks the id of the view currently being looked up, for the error message
        var id = R.id.imageView
        // The views with ids imageView and tv_grey_areas are only checked for presence and are not
        // handed to the binding.
        if (root.findViewById<ImageView>(id) != null) {
            id = R.id.ivBack
            val ivBack = root.findViewById<ImageView>(id)
            if (ivBack != null) {
                id = R.id.rv_analysis
                val rvAnalysis = root.findViewById<RecyclerView>(id)
                if (rvAnalysis != null) {
                    id = R.id.rv_grey_areas
                    val rvGreyAreas = root.findViewById<RecyclerView>(id)
                    if (rvGreyAreas != null) {
                        id = R.id.tv_analysis
                        val tvAnalysis = root.findViewById<TextView>(id)
                        if (tvAnalysis != null) {
                            id = R.id.tv_grey_areas
                            if (root.findViewById<TextView>(id) != null) {
                                id = R.id.tv_title
                                val tvTitle = root.findViewById<TextView>(id)
                                if (tvTitle != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout, or it throws ClassCastException.
                                    return FragmentBottomSheetPreviousYearAnalysisBinding(
                                        root as ConstraintLayout,
                                        ivBack,
                                        rvAnalysis,
                                        rvGreyAreas,
                                        tvAnalysis,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so `id` holds that view's id: if rv_analysis
        // is missing, the message names rv_analysis rather than a later view.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

}
