/*
 * Binds a subscription feature to a row: the title goes to the text view and Coil loads the icon
 * URL into the image view. createViewHolder inflates a fresh row, so the adapter can create more
 * holders of this kind.
 */
package app.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SubscriptionFeaturesItemBinding
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.getStarted.Feature

/**
 * A feature row of the subscription start screen: its icon and title.
 */
class FeatureDelegate(binding: SubscriptionFeaturesItemBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        // The item must be a Feature; any other type throws ClassCastException.
        val feature = item as Feature
        with(viewBinding as SubscriptionFeaturesItemBinding) {
            tvFeature.text = feature.title
            ivFeature.load(feature.icon.imageUrl) {
                placeholder(R.drawable.ic_image_placeholder)
                error(R.drawable.ic_image_placeholder)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        FeatureDelegate(SubscriptionFeaturesItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
