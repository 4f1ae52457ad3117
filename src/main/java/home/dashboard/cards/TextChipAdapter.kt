/*
 * Builds each chip in code as a plain TextView, with no layout file. onCreateViewHolder gives
 * every chip the same look, and onBindViewHolder sets its text through label and attaches its
 * click handlers on each bind. The item list is fixed when the adapter is made, so the chip count
 * always equals items.size.
 */
package home.dashboard.cards

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R

/**
 * A horizontal row of tappable text chips, used inside the test-prep home's cards (shortcuts and
 * study-planner tasks). label gives each item's text; onClick (and onLongClick, when given) gets the
 * position and the item.
 */
internal class TextChipAdapter(
    private val items: List<Any?>,
    private val label: (Any?) -> String,
    private val onLongClick: ((Int, Any?) -> Unit)? = null,
    private val onClick: (Int, Any?) -> Unit
) : RecyclerView.Adapter<TextChipAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * One dimension serves as the inner padding on all four sides and as the end margin that
         * spaces neighbouring chips apart.
         */
        val padding = context.resources.getDimensionPixelSize(R.dimen.ld_chip_padding)
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.ld_chip_background)
            setTextColor(context.getColor(R.color.ld_text))
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = padding }
        }
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = label(item)
        // The position is read when the tap happens, not at bind time, so it follows later moves;
        // it is -1 (RecyclerView.NO_POSITION) if the holder has left the adapter.
        holder.textView.setOnClickListener { onClick(holder.bindingAdapterPosition, item) }
        onLongClick?.let { longClick ->
            holder.textView.setOnLongClickListener { longClick(holder.bindingAdapterPosition, item); true }
        }
    }

    override fun getItemCount(): Int = items.size
}
