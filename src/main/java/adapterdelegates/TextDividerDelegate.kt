/*
 * Shows one string per row with a divider line under it. The divider is hidden for the item at
 * position 7 and shown for every other position, and createViewHolder inflates a fresh
 * PackageDetailsBinding for each new holder.
 */
package adapterdelegates

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PackageDetailsBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import filters.ViewUtils

class TextDividerDelegate(binding : PackageDetailsBinding) :
    BindingViewHolder(binding) {
    override fun bind(
        clickListener : Any,
        data : Any,
        viewBinding : ViewBinding,
        position : Int
    ) {
        val clickListener = clickListener as IndexedObjectListener
        val data = data as String
        val viewBinding = viewBinding as PackageDetailsBinding
        viewBinding.tvPlanDetail.text = data
        // No divider line under the item at position 7
        if (position == 7)
        {
            ViewUtils.hide(viewBinding.viewLine)
        }
        else
        {
            // Visibility is set explicitly because a recycled holder last bound at position 7
            // would otherwise keep its divider hidden.
            viewBinding.viewLine.visibility = View.VISIBLE
        }
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder {
         return TextDividerDelegate(
            PackageDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

}
