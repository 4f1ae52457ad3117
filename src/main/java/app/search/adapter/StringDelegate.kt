/*
 * Binds a plain suggestion string to a row and reports clicks through ItemClickListener rather
 * than the ClickDispatcher used by the other search delegates.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SearchSuggestionsBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import welrirel.ItemClickListener

class StringDelegate(
    binding: SearchSuggestionsBinding,
) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding?, index: Int) {
        val current = item as String
        val binding = viewBinding as SearchSuggestionsBinding
        // The text and the click both go to the row's binding
        binding.suggestionText.text= current
        // The listener cast throws if clickListener is null or not an IndexedObjectListener, so
        // the adapter must supply one for suggestion rows.
        binding.contentLayout.setOnClickListener(ItemClickListener(clickListener as IndexedObjectListener, current, index, 0))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = SearchSuggestionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return StringDelegate(binding)
    }


}
