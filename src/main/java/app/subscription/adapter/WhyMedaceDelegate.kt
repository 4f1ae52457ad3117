/*
 * Binds a WhyMedace entry to a card: the title and subtitle go to the two text views, and Coil
 * loads the image URL into the picture. createViewHolder inflates another card for the adapter.
 */
package app.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemLearningProgramBinding
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.getStarted.WhyMedace

/**
 * A "why choose us" card of the subscription start screen: picture, title and description.
 */
class WhyMedaceDelegate(binding: ItemLearningProgramBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val reason = item as WhyMedace
        with(viewBinding as ItemLearningProgramBinding) {
            tvTitle.text = reason.title
            tvDesc.text = reason.subTitle
            // The same placeholder shows while the image loads and also stands in when the load
            // fails.
            learningImage.load(reason.image.imageUrl) {
                placeholder(R.drawable.ic_image_placeholder)
                error(R.drawable.ic_image_placeholder)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        WhyMedaceDelegate(ItemLearningProgramBinding.inflate(LayoutInflater.from(parent.context), parent))
}
