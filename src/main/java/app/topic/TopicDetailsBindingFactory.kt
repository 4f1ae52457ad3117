/*
 * Inflates the topic details layout and checks that its fragment container, progress bar and
 * rv_chapter_topics RecyclerView are all present. It then returns a RecyclerContainerBinding of
 * the root and that RecyclerView. It has the same (inflater, parent, attach) shape as the chapter
 * study factory, and attaching to the parent happens only after inflation.
 */
package app.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBinding
import app.binding.RecyclerContainerBinding
import com.zentatra.medace.R
import androidx.viewbinding.ViewBindings

object TopicDetailsBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> RecyclerContainerBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): RecyclerContainerBinding {
        // Attaching is left to the next step; with the third argument true, a null parent fails at
        // the !!.
        val root = p1.inflate(R.layout.fragment_topic_details, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        val binding = let {
            val fragmentContainerId = R.id.nav_host_chapter_topics_fragment
            // Each lookup throws a NullPointerException naming the missing resource id. A layout
            // that lacks any of the three views therefore fails here, at bind time, rather than
            // when the view is first used.
            val fragmentContainerView = ViewBindings.findChildViewById(root, fragmentContainerId) as FragmentContainerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${root.resources.getResourceName(fragmentContainerId)}"
                    )

            val progressBarId = R.id.progress_bar
            val progressBarView: View = ViewBindings.findChildViewById(root, progressBarId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${root.resources.getResourceName(progressBarId)}"
                    )
            val progressBarBinding = ProgressBarBinding.bind(progressBarView)

            val recyclerViewId = R.id.rv_chapter_topics
            val recyclerView = ViewBindings.findChildViewById(root, recyclerViewId) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${root.resources.getResourceName(recyclerViewId)}"
                    )

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            RecyclerContainerBinding(
                root as androidx.constraintlayout.widget.ConstraintLayout,
                recyclerView
            )
        }
        return binding
    }
}
