/*
 * Shows one bookmark filter as a row: its name, and either a selected look (Heading1 text on a
 * solid gray container with a matching tint) or the container's inflated look, then sets a row
 * click. The holder saves the container's original background and tint when it is built, before
 * any bind changes them, so later unselected binds can put them back.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemRecentUpdatesFilterBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.TpBookmarkFilterDataModel

class BookmarkFilterDelegate(filterBinding: ItemRecentUpdatesFilterBinding):BindingViewHolder(filterBinding) {
    /**
     * Kept as constant state so the unselected branch can create a fresh drawable each time
     * instead of reusing one instance.
     */
    private val defaultSelBackground = filterBinding.filterSelLayout.background?.constantState
    private val defaultSelTint = filterBinding.filterSelLayout.backgroundTintList
    companion object{
        const val viewType = 0
    }

    override fun bind(defData: Any, item: Any, binding: ViewBinding, position: Int) {
        defData as IndexedObjectListener
        item as TpBookmarkFilterDataModel
        binding as ItemRecentUpdatesFilterBinding
        with(binding){
            filterTitle.text = item.name
            // Only the selected branch sets the container colour and tint. The unselected branch
            // restores the layout's original background and tint.
            if(item.isSelected){
                filterTitle.setTextAppearance( R.style.Heading1)
                with(filterSelLayout){
                    setBackgroundColor(ContextCompat.getColor(filterSelLayout.context, R.color.day_night_gray4_black_11))
                    backgroundTintList = ContextCompat.getColorStateList(filterSelLayout.context, R.color.day_night_gray4_black_11)
                }


            }else {
                filterTitle.setTextAppearance( R.style.Body)
                filterSelLayout.background = defaultSelBackground?.newDrawable()
                filterSelLayout.backgroundTintList = defaultSelTint
            }
            // Rebuilt on every bind so a recycled row dispatches its current item and position.
            root.setOnClickListener(ClickDispatcher(item,defData,position, 19))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder = BookmarkFilterDelegate(
        ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(parent.context), parent))
}
