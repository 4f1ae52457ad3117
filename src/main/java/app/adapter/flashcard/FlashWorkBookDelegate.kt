/*
 * Binds one FlashWorkBookModel into a FlashWorkbookCardBinding. bind casts its untyped listener,
 * item and binding, then fills the three text fields, picks the icon and background from the
 * model's type, and attaches a ClickDispatcher to the card's root. createViewHolder inflates a
 * fresh binding against the parent's context and wraps it in a new delegate.
 */
package app.adapter.flashcard

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FlashWorkbookCardBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.constants.FlashWorkBookType
import com.zentatra.medace.model.FlashWorkBookModel

class FlashWorkBookDelegate(cardBinding: FlashWorkbookCardBinding) :
    BindingViewHolder(cardBinding) {
    public override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        // These casts throw ClassCastException if any other listener, item or binding type is
        // passed, so this delegate must only be paired with matching data.
        val listener = listener as IndexedObjectListener
        val item = item as FlashWorkBookModel
        val viewBinding = viewBinding as FlashWorkbookCardBinding
        val root = viewBinding.root
        // The model is stored as the root view's tag, so code that holds only the view can read
        // the bound item back from it.
        root.tag = item
        viewBinding.title.text = item.title
        viewBinding.description.text = item.desc
        viewBinding.cardType.text = item.typeOfCard
        // Both workbook card kinds share one icon and background. Any other type leaves the icon
        // and background as they already were.
        when (item.type) {
            FlashWorkBookType.FLASH_CARD ->
            {
                viewBinding.cardImage.load(R.drawable.ic_flash_card)
                viewBinding.cardLayout.setBackgroundResource(R.drawable.ic_flashcard_bg)
            }
            FlashWorkBookType.WORKBOOK_CARD, FlashWorkBookType.WORKBOOK_IMAGE_CARD ->
            {
                viewBinding.cardImage.load(R.drawable.ic_workbook)
                viewBinding.cardLayout.setBackgroundResource(R.drawable.ic_workbook_bg)
            }
            else -> {}
        }
        // A new dispatcher replaces the previous one on every bind, so a click reports the item
        // and position of the latest bind; the constant 7 is passed through unchanged.
        root.setOnClickListener(
            ClickDispatcher(
                listener,
                item,
                position,
                7
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): FlashWorkBookDelegate =
        FlashWorkBookDelegate(
            FlashWorkbookCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
