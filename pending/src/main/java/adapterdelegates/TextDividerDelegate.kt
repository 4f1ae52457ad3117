package adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PackageDetailsBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import filters.ViewUtils

class TextDividerDelegate(binding : PackageDetailsBinding) :
    BindingViewHolder<PackageDetailsBinding>(binding) {
    override fun bind(
        clickListener : IndexedObjectListener,
        data : String,
        viewBinding : PackageDetailsBinding,
        position : Int
    ) {
        viewBinding.tvPlanDetail.text = data
        // No divider line under the item at position 7
        if (position == 7)
        {
            ViewUtils.hide(viewBinding.viewLine)
        }
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder<*> {
         return TextDividerDelegate(
            PackageDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

}
