/*
 * Inflates the video download bottom sheet and builds its binding after confirming that ten child
 * views exist, checked one by one in a fixed nesting order. The first missing view throws
 * NullPointerException naming its resource id, so the views after it are never checked. Only the
 * root, both buttons, ivBack, the progress bar and the bitrate list reach the binding; the card,
 * imageView2, iv_info, the playlist text and tvSwitcher are looked up only to confirm they exist.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import com.zentatra.medace.ui.common.component.MedAceTextView
import androidx.viewbinding.ViewBindings
import app.binding.VideoDownloadBottomSheetBinding

object VideoDownloadSheetInflater : Function3<LayoutInflater, ViewGroup?, Boolean, VideoDownloadBottomSheetBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoDownloadBottomSheetBinding {
        // The layout is always inflated without attaching and then attached by hand when asked; a
        // true flag with a null parent throws from the non-null assertion.
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_video_download, parent, false)
        if (attachToParent) parent!!.addView(view)
        // The cast to a nullable type lets an absent view through as null, which goes to the
        // missing-view branch, but a view of another class under this id throws ClassCastException
        // instead.
        val viewAddPlaylistInfoCard = ViewBindings.findChildViewById(view, R.id.add_playlist_info_card) as CardView?
        if (viewAddPlaylistInfoCard!=null){
            // Lookups run in this order: card, cancel, download, imageView2, ivBack, iv_info,
            // progress bar, bitrate list, playlist text, tvSwitcher.
            val viewBtnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel) as MedAceButton?
            if (viewBtnCancel!=null){
                val viewBtnDownload = ViewBindings.findChildViewById(view, R.id.btn_download) as MedAceButton?
                if (viewBtnDownload!=null){
                    val viewImageView2 = ViewBindings.findChildViewById(view, R.id.imageView2) as ImageView?
                    if (viewImageView2!=null){
                        val viewIvBack = ViewBindings.findChildViewById(view, R.id.ivBack) as ImageView?
                        if (viewIvBack!=null){
                            val viewIvInfo = ViewBindings.findChildViewById(view, R.id.iv_info) as ImageView?
                            if (viewIvInfo!=null){
                                // The progress bar and text views are the app's own MedAce
                                // components, checked with the same cast-then-null pattern as the
                                // platform views.
                                val viewProgressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as MedAceProgressBar?
                                if (viewProgressBar!=null){
                                    val viewRvBitrateList = ViewBindings.findChildViewById(view, R.id.rv_bitrate_list) as RecyclerView?
                                    if (viewRvBitrateList!=null){
                                        val viewTvInfoPlaylistText = ViewBindings.findChildViewById(view, R.id.tv_info_playlist_text) as MedAceTextView?
                                        if (viewTvInfoPlaylistText!=null){
                                            val viewTvSwitcher = ViewBindings.findChildViewById(view, R.id.tvSwitcher) as TextView?
                                            if (viewTvSwitcher!=null){
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top element must be one.
                                                return VideoDownloadBottomSheetBinding(view as ConstraintLayout, viewBtnCancel, viewBtnDownload, viewIvBack, viewProgressBar, viewRvBitrateList)
                                            }
                                            else{
                                                // Each else branch names the id whose lookup failed,
                                                // turned into a readable name with getResourceName.
                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvSwitcher)))
                                            }
                                        }
                                        else{
                                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_info_playlist_text)))
                                        }
                                    }
                                    else{
                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rv_bitrate_list)))
                                    }
                                }
                                else{
                                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progress_bar)))
                                }
                            }
                            else{
                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_info)))
                            }
                        }
                        else{
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivBack)))
                        }
                    }
                    else{
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imageView2)))
                    }
                }
                else{
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_download)))
                }
            }
            else{
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_cancel)))
            }
        }
        else{
            // The outermost else belongs to the first lookup, so a layout without
            // add_playlist_info_card fails here before any other id is checked.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.add_playlist_info_card)))
        }
    }
}
