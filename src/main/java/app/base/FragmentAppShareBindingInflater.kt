/*
 * Inflates the fragment_app_share layout and builds a FragmentAppShareBinding from it, with the
 * same parameters and result as a generated view-binding inflate function. The root is inflated
 * detached and is added to the parent only when asked. Then each required child is looked up by
 * ID: the three share slots are wrapped with ShareSlotBinding.bind, while the two text views are
 * only checked for presence. A missing child throws a NullPointerException that names its resource
 * ID, so a binding is returned only when all five views exist.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import databinding.FragmentAppShareBinding
import app.binding.ShareSlotBinding

// Inflates fragment_app_share and binds its required child views
object FragmentAppShareBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppShareBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAppShareBinding {
        // Passing false keeps inflate from attaching the view, so it is attached just once, below;
        // when attachToParent is true, parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.fragment_app_share,parent,false)
        if(attachToParent){
            parent!!.addView( root )
        }
        val email =  ViewBindings.findChildViewById<View>(root, R.id.email)?.let{
            ShareSlotBinding.bind( it )
        } ?: root.resources.getResourceName( R.id.email ).let{
            throw NullPointerException("Missing required view with ID: $it")
        }
        val otherWay =  ViewBindings.findChildViewById<View>(root, R.id.other_way)?.let{
            ShareSlotBinding.bind(it)
        } ?: root.resources.getResourceName( R.id.other_way ).let{
            throw NullPointerException("Missing required view with ID: $it")
        }

        // The invite text views are required but not kept in the binding, so this lookup only
        // enforces that they exist.
        ViewBindings.findChildViewById<TextView>(root, R.id.tv_invite)
            ?: root.resources.getResourceName( R.id.tv_invite ).let{
                throw NullPointerException("Missing required view with ID: $it")
        }

        ViewBindings.findChildViewById<TextView>(root, R.id.tv_invite_description) ?:
            root.resources.getResourceName( R.id.tv_invite_description ).let{
                throw NullPointerException("Missing required view with ID: $it")
        }

        val whatsapp =  ViewBindings.findChildViewById<View>(root, R.id.whatsapp)?.let{
            ShareSlotBinding.bind(it)
        } ?: root.resources.getResourceName( R.id.whatsapp ).let{
            throw NullPointerException("Missing required view with ID: $it")
        }

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentAppShareBinding(
            root as ConstraintLayout,
            email,
            otherWay,
            whatsapp
        )
    }
}
