package adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FeatureItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Promotions
import filters.ViewUtils

class PromotionDelegate(binding : FeatureItemBinding) : BindingViewHolder<FeatureItemBinding>(binding) {
    override fun bind(
        clickListener : IndexedObjectListener,
        data : Promotions,
        viewBinding : FeatureItemBinding,
        position : Int
    ) {
        // A missing icon or image URL falls back to an empty string, so loadImage always receives
        // a non-null value.
        ViewUtils.loadImage(viewBinding.ivFeature, data.icon?.imageUrl ?: "")
        viewBinding.featureNameText.text = data.title
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder<*> {
        return PromotionDelegate(
            FeatureItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

}
