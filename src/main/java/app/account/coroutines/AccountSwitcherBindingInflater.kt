/*
 * Inflates the account switcher bottom sheet and builds its view binding by hand, looking up each
 * required child by ID. The root is always inflated detached and is added to the parent only when
 * asked. The two subject cards are bound through ItemSubjectBinding before the binding object is
 * assembled. Any missing child aborts with a NullPointerException that names the resource, so a
 * layout edit that drops or renames one of these IDs fails at inflation time.
 */
package app.account.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentBottomSheetAccountSwitcherBinding
import app.binding.ItemSubjectBinding
import com.zentatra.medace.R

/**
 * Implements Function3 so the object itself can be passed wherever a function of inflater, parent
 * and attach flag is expected.
 */
object AccountSwitcherBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean,
        FragmentBottomSheetAccountSwitcherBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBottomSheetAccountSwitcherBinding {
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_account_switcher, parent, false)
        if (attachToParent) {
            // If attachToParent is true and parent is null, the !! operator throws here.
            parent!!.addView(root)
        }
        val viewCvProduct = ViewBindings.findChildViewById<View>(root, R.id.cvProduct)
            ?: throw missingView(root, R.id.cvProduct)
        val cvProduct = ItemSubjectBinding.bindSubject(viewCvProduct)
        val viewCvProductSelected = ViewBindings.findChildViewById<View>(root, R.id.cvProductSelected)
            ?: throw missingView(root, R.id.cvProductSelected)
        val cvProductSelected = ItemSubjectBinding.bindSubject(viewCvProductSelected)
        // Required by the layout even though the binding does not keep them
        ViewBindings.findChildViewById(root, R.id.divider) as ImageView?
            ?: throw missingView(root, R.id.divider)
        ViewBindings.findChildViewById(root, R.id.imageView2) as ImageView?
            ?: throw missingView(root, R.id.imageView2)
        val ivBack = ViewBindings.findChildViewById(root, R.id.ivBack) as ImageView?
            ?: throw missingView(root, R.id.ivBack)
        val tvSwitcher = ViewBindings.findChildViewById(root, R.id.tvSwitcher) as TextView?
            ?: throw missingView(root, R.id.tvSwitcher)
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return FragmentBottomSheetAccountSwitcherBinding(
            root as ConstraintLayout,
            cvProduct,
            cvProductSelected,
            ivBack,
            tvSwitcher
        )
    }

    /**
     * The message uses the full resource name of the ID, in package:type/entry form, so the
     * missing view can be identified.
     */
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
}
