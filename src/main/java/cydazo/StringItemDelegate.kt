/*
 * Shows one plain text line of the previous-year analysis as a list row: createViewHolder inflates
 * a grey-area text row into a new holder, and bind writes each String item into that row's text
 * view.
 */
package cydazo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.GreyAreaTextBinding
import app.ui.adapters.BindingViewHolder

/** One grey-area line (a plain text row) of the previous-year analysis; display-only. */
class StringItemDelegate(binding: GreyAreaTextBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        // A binding of any other type throws ClassCastException here.
        viewBinding as GreyAreaTextBinding
        // The cast to String? accepts null, so a null item clears the row's text.
        viewBinding.text.text = item as String?
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        StringItemDelegate(GreyAreaTextBinding.inflate(LayoutInflater.from(parent.context), parent))
}
