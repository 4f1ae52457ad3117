package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
        // Inflated unattached and added by hand. A null parent with attachToParent true throws
        // here.
        val root = inflater.inflate(R.layout.fragment_app_share,parent,false)
        if(attachToParent){
            parent!!.addView( root )
        }
        // Each required view that is missing throws, naming its resource.
        val email =  fb.a_2.x<View>(R.id.email, root)?.let{
            ShareSlotBinding.bind( it )
        } ?: root.resources.getResourceName( R.id.email ).let{
            throw NullPointerException("Missing required view with ID: $it")
        }
        val otherWay =  fb.a_2.x<View>(R.id.other_way, root)?.let{
            ShareSlotBinding.bind(it)
        } ?: root.resources.getResourceName( R.id.other_way ).let{
            throw NullPointerException("Missing required view with ID: $it")
        }

        // Checked to be present but not passed to the binding.
        fb.a_2.x<TextView>(R.id.tv_invite, root)
            ?: root.resources.getResourceName( R.id.tv_invite ).let{
                throw NullPointerException("Missing required view with ID: $it")
        }

        fb.a_2.x<TextView>(R.id.tv_invite_description, root) ?:
            root.resources.getResourceName( R.id.tv_invite_description ).let{
                throw NullPointerException("Missing required view with ID: $it")
        }

        val whatsapp =  fb.a_2.x<View>(R.id.whatsapp, root)?.let{
            ShareSlotBinding.bind(it)
        } ?: root.resources.getResourceName( R.id.whatsapp ).let{
            throw NullPointerException("Missing required view with ID: $it")
        }

        // The layout root must be a ConstraintLayout or this cast throws.
        return FragmentAppShareBinding(
            root as ConstraintLayout,
            email,
            otherWay,
            whatsapp
        )
    }
}
