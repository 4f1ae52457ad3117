/*
 * Inflates the video detail layout and builds its binding, in the shape of a generated view
 * binding inflate function taking inflater, parent and attach flag. Each required child is looked
 * up by id in a fixed order through nested checks; the first missing one drops through to the
 * throw at the end, and the binding is returned only when all are found. The barrier and the
 * similar videos tag are checked only for presence and are not kept in the binding.
 */
package app.dissection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentDissectionVideoDetailBinding
import com.zentatra.medace.databinding.NoPostBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

object FragmentDissectionVideoDetailInflater :
  Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDissectionVideoDetailBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentDissectionVideoDetailBinding {
    // Inflating with attachToParent false returns the layout's own root instead of the parent,
    // which is the view the binding needs.
    val root = inflater.inflate(R.layout.fragment_dissection_video_detail, parent, false)
    if (attachToParent) {
      // Attaching with a null parent throws here; attachment happens before any lookup, so the
      // root is already added when a later check fails.
      parent!!.addView(root)
    }
    // Tracks the id of the view being looked up, for the error message
    var id = R.id.dissection_video
    val dissectionVideo = ViewBindings.findChildViewById<MedAceVideoPlayer>(root, R.id.dissection_video)
    if (dissectionVideo != null) {
      id = R.id.download_icons
      if (ViewBindings.findChildViewById<Barrier>(root, R.id.download_icons) != null) {
        id = R.id.download_progress
        val downloadProgress = ViewBindings.findChildViewById<MedAceProgressBar>(root, R.id.download_progress)
        if (downloadProgress != null) {
          id = R.id.groupFullScreen
          val groupFullScreen = ViewBindings.findChildViewById<Group>(root, R.id.groupFullScreen)
          if (groupFullScreen != null) {
            id = R.id.iv_video_bookmark
            val ivVideoBookmark = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_video_bookmark)
            if (ivVideoBookmark != null) {
              id = R.id.iv_video_download
              val ivVideoDownload = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_video_download)
              if (ivVideoDownload != null) {
                id = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
                if (progressBar != null) {
                  // The progress bar view is passed to ProgressBarBinding.bind, but the returned
                  // binding keeps neither that result nor the view.
                  ProgressBarBinding.bind(progressBar)
                  id = R.id.rv_similar_videos
                  val rvSimilarVideos = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_similar_videos)
                  if (rvSimilarVideos != null) {
                    id = R.id.tv_dissection_video_description
                    val tvDissectionVideoDescription =
                      ViewBindings.findChildViewById<TextView>(root, R.id.tv_dissection_video_description)
                    if (tvDissectionVideoDescription != null) {
                      id = R.id.tv_no_post
                      val tvNoPostView = ViewBindings.findChildViewById<View>(root, R.id.tv_no_post)
                      if (tvNoPostView != null) {
                        // The no-post view is wrapped in its own binding, and that wrapper, not
                        // the raw view, goes into the result.
                        val tvNoPost = NoPostBinding.bind(tvNoPostView)
                        id = R.id.tv_similar_videos_tag
                        if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_similar_videos_tag) != null) {
                          return FragmentDissectionVideoDetailBinding(
                            root as ConstraintLayout,
                            dissectionVideo,
                            downloadProgress,
                            groupFullScreen,
                            ivVideoBookmark,
                            ivVideoDownload,
                            rvSimilarVideos,
                            tvDissectionVideoDescription,
                            tvNoPost,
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
    // getResourceName gives a full name of the form package:id/entry, so the message names the
    // missing view.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
