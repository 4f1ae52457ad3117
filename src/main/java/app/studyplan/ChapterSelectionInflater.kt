package app.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewLookup
import com.zentatra.medace.R
import com.zentatra.medace.databinding.BottomSheetChapterSelectionBinding
import app.binding.ProgressLayoutBinding

/**
 * Builds the chapter selection binding by looking up each required child and failing with the
 * resource name of the first one missing.
 */
object ChapterSelectionInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetChapterSelectionBinding> {
    override fun invoke(
        p1: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetChapterSelectionBinding {
        // Inflated detached; when attachToParent is true it is added by hand, and a null container
        // then makes the !! throw.
        val root = p1.inflate(
            R.layout.bottom_sheet_chapter_selection, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.imageView
        // imageView is only checked for presence and is not kept in the binding.
        if ((ViewLookup.findChildViewById(R.id.imageView, root) as ImageView?) != null) {
            missingId = R.id.iv_back
            val ivBack = ViewLookup.findChildViewById(R.id.iv_back, root) as ImageView?
            if (ivBack != null) {
                missingId = R.id.progress_bar
                val progressView = ViewLookup.findChildViewById(R.id.progress_bar, root)
                if (progressView != null) {
                    // The progress layout must be present and is bound here, but the resulting
                    // binding is not kept.
                    ProgressLayoutBinding.bind(progressView)
                    missingId = R.id.rv_chapter
                    val rvChapter = ViewLookup.findChildViewById(R.id.rv_chapter, root) as RecyclerView?
                    if (rvChapter != null) {
                        missingId = R.id.tv_done
                        val tvDone = ViewLookup.findChildViewById(R.id.tv_done, root) as TextView?
                        if (tvDone != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewLookup.findChildViewById(R.id.tv_title, root) as TextView?
                            if (tvTitle != null) {
                                // The root must be a ConstraintLayout or this cast throws.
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
        // Reached only when a lookup returns null; missingId then holds the id of that view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
