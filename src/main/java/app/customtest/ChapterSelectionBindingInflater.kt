/*
 * Inflates the chapter selection sheet layout and builds its BottomSheetCtChapterSelectionBinding
 * by looking up each required child view in a fixed order. Each lookup runs only after the
 * previous one succeeded. The first lookup that returns null stops the chain, and the method
 * throws a NullPointerException naming that child's resource. Callers use it as a three-argument
 * function: inflater, optional parent, and whether to attach to that parent.
 */
package app.customtest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zentatra.medace.R
import com.zentatra.medace.databinding.BottomSheetCtChapterSelectionBinding
import app.binding.ProgressLayoutBinding

object ChapterSelectionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetCtChapterSelectionBinding> {
    override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
    ): BottomSheetCtChapterSelectionBinding {
        // Inflating with attachToRoot false still lets the parent supply layout params, and
        // attaching is then done by hand only when asked.
        val view = p1.inflate(R.layout.bottom_sheet_ct_chapter_selection, p2, false)
        if (p3) {
            // Asking to attach with a null parent fails here with a NullPointerException.
            p2!!.addView(view)
        }
        // Bind every required child; the id of the first missing one is reported
        var id = R.id.imageView
        // This view and the radio group are only checked for presence; neither is passed into the
        // binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
            if (ivBack != null) {
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                if (progressBar != null) {
                    // The progress include is bound through its own binding, which does its own
                    // lookups on that subtree; the result is not stored in this binding.
                    ProgressLayoutBinding.bind(progressBar)
                    id = R.id.radio_group_chapter
                    if (ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group_chapter) != null) {
                        id = R.id.rb_all_chapter
                        val rbAllChapter = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_all_chapter)
                        if (rbAllChapter != null) {
                            id = R.id.rb_choose_chapter
                            val rbChooseChapter = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_choose_chapter)
                            if (rbChooseChapter != null) {
                                id = R.id.rv_chapter
                                val rvChapter = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_chapter)
                                if (rvChapter != null) {
                                    id = R.id.tv_done
                                    val tvDone = ViewBindings.findChildViewById<TextView>(view, R.id.tv_done)
                                    if (tvDone != null) {
                                        id = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                        if (tvTitle != null) {
                                            // The root must be a ConstraintLayout, otherwise this
                                            // cast throws ClassCastException.
                                            return BottomSheetCtChapterSelectionBinding(view as ConstraintLayout, ivBack,
                                                    rbAllChapter, rbChooseChapter, rvChapter, tvDone, tvTitle)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last id set, which is the child whose lookup failed, into its full resource
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
