/*
 * Binds one promotion banner row: it loads the item's image, shows its description, and reports a
 * tap to the listener with the item and its row position. createViewHolder makes a fresh holder
 * from a newly inflated banner layout.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.BannerLayoutBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.home.Promos
import filters.ViewUtils

/**
 * One promotion banner of the BS home: its image and description; a tap reports the banner with
 * its position.
 */
class PromoDelegate(viewBinding: BannerLayoutBinding) : BindingViewHolder(viewBinding) {
    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        // bind gets the click listener through lifecycleOwner, so a caller passing anything else
        // fails here with a ClassCastException.
        val listener = lifecycleOwner as IndexedObjectListener
        val data = item as Promos
        val binding = viewBinding as BannerLayoutBinding
        ViewUtils.loadImage(binding.ivImage, data.imgUrl)
        binding.tvTitle.text = data.desc
        // The listener gets the position captured at bind time, not the holder's current position.
        binding.root.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        PromoDelegate(BannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent))
}
