package ui.action

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemEditPhotoBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import colors.ColorCompat
import com.zentatra.medace.R

class ActionTextDelegate(
    binding: ItemEditPhotoBinding
) : BindingViewHolder<ItemEditPhotoBinding>(binding) {

    override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ItemEditPhotoBinding,
        position: Int
    ) {
        // The adapter must pass an IndexedObjectListener and a String here, or these casts throw
        // ClassCastException.
        val clickListener = listener as IndexedObjectListener
        val text = item as String
        viewBinding.run {
            photoLabel.text = text
            photoLabel.gravity = Gravity.CENTER_HORIZONTAL

            // Style is chosen by matching the label against localized strings. Only the
            // delete-photo and cancel entries get the TabsSelected look and a color. Any other
            // text gets no style change here.
            when (photoLabel.text) {
                photoLabel.context.resources.getString(R.string.delete_photo) -> {
                    photoLabel.setTextAppearance(R.style.TabsSelected)
                    photoLabel.setTextColor(ColorCompat.get(photoLabel.context, R.color.error_red))
                }

                photoLabel.context.resources.getString(R.string.cancel) -> {
                    photoLabel.setTextAppearance(R.style.TabsSelected)
                    photoLabel.setTextColor(ColorCompat.get(photoLabel.context, R.color.blue_80))
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemEditPhotoBinding> {
        return ActionTextDelegate(
            binding = ItemEditPhotoBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
