/*
 * Inflates the topic list layout, looks up each required child view by ID and returns them wrapped
 * in a TopicListFragmentBinding. Lookups run one after another, and the first missing view throws
 * a NullPointerException naming its resource. A layout change that drops an ID therefore fails
 * here at inflation rather than later in the fragment.
 */
package app.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicListFragmentBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

internal object TopicListBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, TopicListFragmentBinding> {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): TopicListFragmentBinding {
    // The view is inflated detached and added by hand, so root is always the inflated layout
    // rather than parent. attachToParent true with a null parent fails at the non-null assertion.
    val root: View = inflater.inflate(R.layout.fragment_topic_list, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    val cl_topic: ConstraintLayout? = root.findViewById<ConstraintLayout>(R.id.cl_topic)
    if (cl_topic == null) {
      // getResourceName yields the full package:type/entry name, so the message identifies the
      // exact ID.
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.cl_topic)))
    }
    val fab_glossary: FloatingActionButton? =
        root.findViewById<FloatingActionButton>(R.id.fab_glossary)
    if (fab_glossary == null) {
      throw
          NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.fab_glossary)))
    }
    val recyclerSubjrctLpFive: RecyclerView? = root.findViewById<RecyclerView>(R.id.recyclerSubjrctLpFive)
    if (recyclerSubjrctLpFive == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.recyclerSubjrctLpFive)))
    }
    val root_container: NestedScrollView? =
        root.findViewById<NestedScrollView>(R.id.rootContainer)
    if (root_container == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.rootContainer)))
    }
    // The cast runs after the first four lookups, so a missing view among those is reported before
    // a root that is not a ConstraintLayout.
    val rootView: ConstraintLayout = root as ConstraintLayout
    val tv_desc: TextView? = root.findViewById<TextView>(R.id.tv_desc)
    if (tv_desc == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.tv_desc)))
    }
    val tv_topic_count: TextView? = root.findViewById<TextView>(R.id.tv_topic_count)
    if (tv_topic_count == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.tv_topic_count)))
    }
    val txtNoTopicAvailable: TextView? =
        root.findViewById<TextView>(R.id.txtNoTopicAvailable)
    if (txtNoTopicAvailable == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.txtNoTopicAvailable)))
    }
    var root_txtTopic: TextView? = root.findViewById<TextView>(R.id.txtTopic)
    if (root_txtTopic == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.txtTopic)))
    }
    val videoView: MedAceVideoPlayer? = root.findViewById<MedAceVideoPlayer>(R.id.video_view)
    if (videoView == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(R.id.video_view)))
    }
    // The constructor takes views by position, and three of them are TextViews. Swapping tv_desc,
    // tv_topic_count or txtNoTopicAvailable would still compile but bind the wrong views.
    return TopicListFragmentBinding(
      rootView, fab_glossary, recyclerSubjrctLpFive, tv_desc, tv_topic_count,
      txtNoTopicAvailable, videoView
    )
  }
}
