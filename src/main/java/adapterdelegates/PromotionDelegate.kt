/*
 * Binds a promotion entry to a feature row. Its icon image is loaded into the icon view and its
 * title is shown as text, while createViewHolder supplies new holders over freshly inflated
 * FeatureItemBinding layouts.
 */
package adapterdelegates

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FeatureItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Promotions
import filters.ViewUtils

class PromotionDelegate(binding : FeatureItemBinding) : BindingViewHolder(binding) {
    override fun bind(
        clickListener : Any,
        data : Any,
        viewBinding : ViewBinding,
        position : Int
    ) {
        val clickListener = clickListener as IndexedObjectListener
        val data = data as Promotions
        val viewBinding = viewBinding as FeatureItemBinding
        // When the promotion has no icon, or the icon has no URL, an empty string is passed
        // instead, so the loader is always given a non-null address.
        ViewUtils.loadImage(viewBinding.featureIcon, data.icon?.imageUrl ?: "")
        viewBinding.featureNameText.text = data.title
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder {
        return PromotionDelegate(
            FeatureItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

}
