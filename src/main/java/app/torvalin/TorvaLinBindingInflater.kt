/*
 * Inflates the student-support layout and finds its five required children: the further-assistance
 * include, the callback button, the no-content include, the main list and the title list. It
 * returns them in a FragmentTorvaLinBinding. The lookups are nested, so each one runs only if the
 * previous one succeeded. Before each lookup, id is set to the view being sought, so a failure
 * leaves id naming the first missing view, and its resource name goes into the thrown
 * NullPointerException.
 */
package app.torvalin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import app.binding.FragmentTorvaLinBinding
import app.binding.FurtherAssistanceBinding
import com.zentatra.medace.databinding.SharedViewBinding
import com.zentatra.medace.ui.common.component.MedAceButton

// Inflates fragment_student_support and binds its required child views
object TorvaLinBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTorvaLinBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentTorvaLinBinding {
        // Inflating with attachToRoot false returns the layout root itself, which is later cast to
        // ConstraintLayout. Attaching to the container is done by hand below.
        val view: View = inflater.inflate(R.layout.fragment_student_support, container, false)

        if (attachToParent) {
            // container must be non-null whenever attachToParent is true, or the !! throws.
            container!!.addView(view)
        }

        // id of the first required view that could not be found
        var id: Int = R.id.furtherAssistance

        // Included layouts are bound through their own binding classes, not kept as plain views.
        ViewBindings.findChildViewById<View>(view, R.id.furtherAssistance)?.let { furtherAssistanceView ->
            val furtherAssistanceBinding: FurtherAssistanceBinding =
                FurtherAssistanceBinding.bind(furtherAssistanceView)
            id = R.id.getACallBack
            (ViewBindings.findChildViewById(view, R.id.getACallBack) as MedAceButton?)?.let { getACallBack ->
                id = R.id.layoutNoContent
                ViewBindings.findChildViewById<View>(view, R.id.layoutNoContent)?.let { layoutNoContentView ->
                    val layoutNoContent: SharedViewBinding =
                        SharedViewBinding.bindNoDataLayout(layoutNoContentView)
                    id = R.id.rvTorvaLin
                    (ViewBindings.findChildViewById(view, R.id.rvTorvaLin) as RecyclerView?)?.let { rvTorvaLin ->
                        id = R.id.rv_title_list
                        (ViewBindings.findChildViewById(view, R.id.rv_title_list) as RecyclerView?)?.let { rvTitleList ->
                            return FragmentTorvaLinBinding (
                                view as ConstraintLayout,
                                furtherAssistanceBinding,
                                getACallBack,
                                layoutNoContent,
                                rvTorvaLin,
                                rvTitleList
                            )
                        }
                    }
                }
            }
        }

        // For example, if rv_title_list is absent, id still holds R.id.rv_title_list, and the
        // message names that resource.
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
