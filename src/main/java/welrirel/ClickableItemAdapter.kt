/*
 * Binds one numbered instruction row: the one-based position followed by a period, the instruction
 * string rendered through HtmlParser, and a row click that ItemClickListener forwards with the
 * string and its position.
 */
package welrirel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapters.BindingViewHolder
import app.binding.InstructionItemBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.listener.IndexedObjectListener
import text.HtmlParser

class ClickableItemAdapter(binding: InstructionItemBinding) : BindingViewHolder(binding) {
    override fun bind(
        clickListener: Any,
        data: Any,
        binding: LayoutBinding,
        position: Int
    ) {
        clickListener as IndexedObjectListener
        data as String
        binding as InstructionItemBinding

        binding.apply {
            // Position 0 shows "1.", position 4 shows "5.".
            tvInstructionNo.text = "${(position + 1)}."
            tvInstruction.text = HtmlParser.parse(data, 63) as CharSequence
            // The listener is rebuilt on each bind so a recycled row reports its current position
            // and text.
            rootLayout.setOnClickListener(
                ItemClickListener(clickListener, data, position,0)
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return ClickableItemAdapter(
            InstructionItemBinding.inflate(LayoutInflater.from(parent.context),parent,)
        )
    }
}
