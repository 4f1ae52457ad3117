/*
 * Shows a bookmark category tab: the header's name, with a text style and shape chosen by
 * isSelected, and a click listener on the label that carries the listener, the header, its
 * position and code 20.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import app.binding.ItemTopicCategoriesBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.peltetix.TPBookmarkHeaderModel

class BookmarkHeaderDelegate(categoryBinding:ItemTopicCategoriesBinding):BindingViewHolder(categoryBinding) {
    companion object{
        const val viewType = 0
    }

    /**
     * Each cast throws ClassCastException if the adapter hands this holder a different model or
     * binding.
     */
    override fun bind(defData: Any, item: Any, binding: ViewBinding, position: Int) {
        defData as IndexedObjectListener
        item as TPBookmarkHeaderModel
        binding as ItemTopicCategoriesBinding
        with(binding){
            categoryLabel.text = item.name

            // Both branches set the text style and the background, so a recycled label never keeps
            // the look of its previous header.
            if(item.isSelected){
                categoryLabel.setTextAppearance( R.style.TabsSelected)
                categoryLabel.background = AppCompatResources.getDrawable(categoryLabel.context, R.drawable.selected_program_shape)
            }else{
                categoryLabel.setTextAppearance( R.style.TabsDeselected)
                categoryLabel.background = AppCompatResources.getDrawable(categoryLabel.context, R.drawable.unselected_program_shape)
            }

            categoryLabel.setOnClickListener(ClickDispatcher( defData,item, position, 20 ))
        }

    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder = BookmarkHeaderDelegate(
        ItemTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context),parent))
}
