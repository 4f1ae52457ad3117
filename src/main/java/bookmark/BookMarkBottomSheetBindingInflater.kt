/*
 * Inflates the bookmark bottom sheet layout and builds its binding by finding each required child
 * by id. The three test-pattern cards and the progress layout become nested bindings. As a
 * Function3 over (LayoutInflater, ViewGroup?, Boolean), the object can be passed wherever an
 * inflate function of that shape is expected.
 */
package bookmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentBookMarkBottomSheetBinding
import com.zentatra.medace.databinding.ItemTestPatternBinding
import app.binding.ProgressLayoutBinding

internal object BookMarkBottomSheetBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBookMarkBottomSheetBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentBookMarkBottomSheetBinding {

        // It always inflates with attachToRoot false, so the inflated view itself comes back
        // rather than the parent, and any attaching is done by hand below.
        val view = layoutInflater.inflate(
            R.layout.fragment_book_mark_bottom_sheet,
            viewGroup,
            false,
        )
        // When attachToRoot is true the parent must be non-null, or the !! throws.
        if (attachToRoot) {
            viewGroup!!.addView(view)
        }
        // Id of the view being looked up, reported when it is missing
        var id = R.id.difficultTestPattern
        // The run block gives null at the first child it cannot find. The elvis below then throws
        // a NullPointerException naming the id stored last. For example, if easyTestPattern is
        // absent, id was already set to R.id.easyTestPattern before the lookup, so the message
        // names that resource.
        return view.run {
            val hardItem = ViewBindings.findChildViewById<View>(this, id) ?: return@run null
            val cardThree = ItemTestPatternBinding.bind(hardItem)
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(this, id) ?: return@run null
            id = R.id.easyTestPattern
            val easyItem = ViewBindings.findChildViewById<View>(this, id) ?: return@run null
            val cardOne = ItemTestPatternBinding.bind(easyItem)
            id = R.id.moderateTestPattern
            val moderateItem = ViewBindings.findChildViewById<View>(this, id) ?: return@run null
            val cardTwo = ItemTestPatternBinding.bind(moderateItem)
            id = R.id.progress_bar
            val progressView = ViewBindings.findChildViewById<View>(this, id) ?: return@run null
            val progressBar = ProgressLayoutBinding.bind(progressView)
            id = R.id.tvBookmark
            // tvBookmark and tvSelectCategory are looked up only so the layout must contain them.
            // Neither is passed to the binding.
            ViewBindings.findChildViewById<TextView>(this, id) ?: return@run null
            id = R.id.tvQuestionNo
            val tvQuestionNo = ViewBindings.findChildViewById<TextView>(this, id)
                ?: return@run null
            id = R.id.tvSelectCategory
            ViewBindings.findChildViewById<TextView>(this, id) ?: return@run null
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            FragmentBookMarkBottomSheetBinding(
                this as ConstraintLayout,
                cardThree,
                divider,
                cardOne,
                cardTwo,
                progressBar,
                tvQuestionNo,
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            )
        )
    }
}
