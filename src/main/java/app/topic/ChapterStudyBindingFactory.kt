/*
 * Inflates the chapter study layout and wraps its root and the RecyclerView with id rv_study in a
 * ListLayoutBinding, using the (inflater, parent, attach) shape of view-binding helpers.
 */
package app.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListLayoutBinding
import com.zentatra.medace.R
import androidx.viewbinding.ViewBindings

object ChapterStudyBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> ListLayoutBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ListLayoutBinding {
        // Inflation never attaches; when the third argument is true the root is added to the
        // parent afterwards, and a null parent then fails at the !!.
        val root = p1.inflate(R.layout.fragment_chapter_study, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        val binding = let {
            val recyclerViewId = R.id.rv_study
            val recyclerView = ViewBindings.findChildViewById(root, recyclerViewId) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${root.resources.getResourceName(recyclerViewId)}"
                    )

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            ListLayoutBinding(
                root as androidx.constraintlayout.widget.ConstraintLayout,
                recyclerView
            )
        }
        return binding
    }
}
