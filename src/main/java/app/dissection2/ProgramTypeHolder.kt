/*
 * Draws one tab of the dissection type strip. createViewHolder inflates a new item binding for a
 * holder, and bind casts its untyped arguments to the listener, the DissectionTypes item and the
 * binding before it fills the text view. The label comes from the type enum's name, and a tap
 * reports the bound position and item to the listener.
 */
package app.dissection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemDissectionTypeBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.dissection.DissectionTypes
import java.util.Locale

/**
 * Binds one dissection type tab (All, Region, Modules, Recently viewed); the selected flag picks
 * the text style and background.
 */
class ProgramTypeHolder(viewBinding: ItemDissectionTypeBinding) : BindingViewHolder(viewBinding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = clickListener as IndexedObjectListener
        val data = item as DissectionTypes
        val binding = viewBinding as ItemDissectionTypeBinding
        with(binding.textView) {
            // RECENTLY_VIEWED is shown as "Recently viewed".
            text = data.type.name.lowercase(Locale.ROOT).replace('_', ' ')
                .replaceFirstChar { it.titlecase(Locale.ROOT) }
            // Both branches set the style and the background, so a reused view that was once
            // selected loses the selected look when it is bound to a deselected tab.
            if (data.selected) {
                setTextAppearance(R.style.TabsSelected)
                background = ContextCompat.getDrawable(context, R.drawable.selected_program_shape)
            } else {
                setTextAppearance(R.style.TabsDeselected)
                background = ContextCompat.getDrawable(context, R.drawable.unselected_program_shape)
            }
            // The lambda captures position and data from this bind call, and each rebind replaces
            // it.
            setOnClickListener { listener.onItemClick(position, data) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        ProgramTypeHolder(ItemDissectionTypeBinding.inflate(LayoutInflater.from(parent.context), parent))
}
