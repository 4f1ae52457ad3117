/*
 * Inflates the video-downloads fragment layout and builds its binding after confirming that each
 * required child view exists. Views are looked up one after another in a fixed order, and each
 * lookup runs only when every earlier one succeeded, so the first missing view ends the chain. The
 * variable id always holds the id of the last lookup tried, and the final exception reports it. As
 * an object implementing a three-argument function type, it can be passed wherever such an
 * inflater function is expected.
 */
package app.ui.base2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentVideoDownloadsBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceTextView
import androidx.viewbinding.ViewBindings

object VideoDownloadsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoDownloadsBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        flag: Boolean,
    ): FragmentVideoDownloadsBinding {

        // Inflating with attachToRoot false makes the call return the layout root itself, so
        // attaching is done by hand on the next line.
        val root = layoutInflater.inflate(R.layout.fragment_video_downloads, viewGroup, false)
        // When flag is true, viewGroup must not be null, or the !! throws NullPointerException.
        if (flag) viewGroup!!.addView(root)
        // Id of the view looked up last, reported when it is missing
        var id = R.id.add_playlist_info_card
        // findChildViewById searches the root's descendants and returns null when no view has the
        // id. The nullable cast lets a missing view reach the null check below instead of throwing
        // here.
        val infoCard = ViewBindings.findChildViewById(root, id) as CardView?
        if (infoCard != null) {
            id = R.id.constraint_header
            val header = ViewBindings.findChildViewById(root, id) as ConstraintLayout?
            if (header != null) {
                id = R.id.iv_info
                val infoIcon = ViewBindings.findChildViewById(root, id) as ImageView?
                if (infoIcon != null) {
                    id = R.id.layout_no_data_found
                    val noDataView = ViewBindings.findChildViewById(root, id) as View?
                    if (noDataView != null) {
                        // The no-data layout gets its own nested binding, which the returned
                        // binding holds.
                        val noDataBinding = SharedViewBinding2.bindNoDataLayout(noDataView)
                        id = R.id.progress_bar
                        val progressView = ViewBindings.findChildViewById(root, id) as View?
                        if (progressView != null) {
                            ProgressBarBinding.bind(progressView)
                            id = R.id.rv_download_list
                            val downloadList = ViewBindings.findChildViewById(root, id) as RecyclerView?
                            if (downloadList != null) {
                                id = R.id.tv_download_title
                                val titleView = ViewBindings.findChildViewById(root, id) as TextView?
                                if (titleView != null) {
                                    id = R.id.tv_info_playlist_text
                                    val infoText = ViewBindings.findChildViewById(root, id) as MedAceTextView?
                                    if (infoText != null) {
                                        id = R.id.tv_video_count
                                        val videoCount = ViewBindings.findChildViewById(root, id) as TextView?
                                        if (videoCount != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top view must be one, or this throws
                                            // ClassCastException.
                                            return FragmentVideoDownloadsBinding(
                                                root as ConstraintLayout,
                                                noDataBinding,
                                                downloadList,
                                                infoText,
                                                videoCount,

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
        // Reached only when some lookup returned null. Example: if the info card is found but the
        // header is not, id still holds R.id.constraint_header, so the message names that
        // resource.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
    }
}
