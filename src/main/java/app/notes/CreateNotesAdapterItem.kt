/*
 * Binds a document row that shows the file name and an image and has a delete button that reports
 * to an IndexedObjectListener. createViewHolder inflates a fresh row for the adapter.
 */
package app.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemDocumentsBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.CreateNotesModel
import filters.loadImage

class CreateNotesAdapterItem(
    binding: ItemDocumentsBinding
) : BindingViewHolder(binding) {
    companion object {
        val VIEW_TYPE = 0
    }

    /**
     * The three casts make bind throw ClassCastException if it is given any other listener, model
     * or binding type.
     */
    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        listener as IndexedObjectListener
        data as CreateNotesModel
        viewBinding as ItemDocumentsBinding
        // The root view's tag carries the item's uri.
        viewBinding.root.tag = data.uri
        viewBinding.tvFileName.text = data.fileName

        // The same placeholder drawable is passed for both drawable arguments.
        viewBinding.ivFilePic.loadImage(data.imageURL, R.drawable.ic_image_placeholder, R.drawable.ic_image_placeholder)


        // Captures the listener, the item, the position as of this bind and the code 6 in the
        // click handler.
        viewBinding.ivDelete.setOnClickListener(ClickDispatcher(listener, data, position, 6))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return CreateNotesAdapterItem(ItemDocumentsBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

}
