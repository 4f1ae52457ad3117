/*
 * Builds the view binding for the chapter selection bottom sheet by inflating its layout and then
 * looking up each required child view in a fixed order. The lookups are nested, so the first
 * absent view ends the chain and the method falls through to the error at the end. missingId is
 * updated just before each lookup, so it always holds the id that failed. imageView and
 * progress_bar are only checked for presence, with progress_bar also bound, and neither is handed
 * to the returned binding.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.BottomSheetChapterSelectionBinding
import app.binding.ProgressLayoutBinding

/**
 * Implementing Function3 lets this object be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> binding function is expected.
 */
object ChapterSelectionInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetChapterSelectionBinding> {
    override fun invoke(
        p1: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetChapterSelectionBinding {
        // The layout is never attached during inflation; it is added by hand below, and
        // container!! throws if attachToParent is true with a null container.
        val root = p1.inflate(
            R.layout.bottom_sheet_chapter_selection, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.imageView
        if ((ViewBindings.findChildViewById(root, R.id.imageView) as ImageView?) != null) {
            missingId = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById(root, R.id.iv_back) as ImageView?
            if (ivBack != null) {
                missingId = R.id.progress_bar
                val progressView = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
                if (progressView != null) {
                    ProgressLayoutBinding.bind(progressView)
                    missingId = R.id.rv_chapter
                    val rvChapter = ViewBindings.findChildViewById(root, R.id.rv_chapter) as RecyclerView?
                    if (rvChapter != null) {
                        missingId = R.id.tv_done
                        val tvDone = ViewBindings.findChildViewById(root, R.id.tv_done) as TextView?
                        if (tvDone != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                // The cast fails with ClassCastException if the layout's root is
                                // not a ConstraintLayout.
                                return BottomSheetChapterSelectionBinding(
                                    root as ConstraintLayout,
                                    ivBack,
                                    rvChapter,
                                    tvDone,
                                    tvTitle,
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_done is absent, missingId was set to R.id.tv_done just before that
        // lookup, so its resource name appears in the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
