/*
 * Binds one filter tab in a list: the tab's text shows the model's title, and its style, colour
 * and background follow the selected flag. The listener, model and binding arrive untyped and are
 * cast to their concrete types, so binding a mismatched item throws ClassCastException.
 */
package app.home.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemDissectionTypeBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.ViewAllFilterTabModel

class FilterTabDelegate(viewBinding: ItemDissectionTypeBinding) : BindingViewHolder(viewBinding) {
  override fun bind(
    clickListener: Any,
    model: Any,
    viewBinding: ViewBinding,
    position: Int
  ) {
    val callback = clickListener as IndexedObjectListener
    val data = model as ViewAllFilterTabModel
    val binding = viewBinding as ItemDissectionTypeBinding
    val title = data.title
    with(binding.textView) {
      text = title
      // Both branches set the same three properties, so a recycled tab that was selected before is
      // fully reset when it is bound as deselected; the text appearance is applied first so the
      // explicit colour after it wins over any colour the style carries.
      if (data.selected) {
        setTextAppearance(R.style.TabsSelected)
        setTextColor(ContextCompat.getColor(binding.textView.context, R.color.day_night_black6_white12))
        background = ContextCompat.getDrawable(context, R.drawable.selected_program_shape)
      } else {
        setTextAppearance(R.style.TabsDeselected)
        setTextColor(ContextCompat.getColor(binding.textView.context, R.color.day_night_dark_blue_45_blue18))
        background = ContextCompat.getDrawable(context, R.drawable.unselected_program_shape)
      }
      setOnClickListener(
        ClickDispatcher(
          callback,
          data,
          position,
          29
        )
      )
    }
  }

  override fun createViewHolder(parent: ViewGroup): BindingViewHolder = FilterTabDelegate(
    ItemDissectionTypeBinding.inflate(LayoutInflater.from(parent.context), parent))

  companion object {
    const val VIEW_TYPE = 0
  }
}
