package programs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemProgramBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Subscriptions

/**
 * A subscription chip of the basic-science home: the subscription's name, bold and in the link
 * colour while it is selected. A tap reports the position and subscription to the list's
 * IndexedObjectListener, which toggles the selection.
 */
class ProgramItemDelegate(binding: ItemProgramBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val subscription = item as Subscriptions
        with(viewBinding as ItemProgramBinding) {
            titleView.text = subscription.prodName ?: subscription.code ?: ""
            titleView.setTypeface(null, if (subscription.isSelected) Typeface.BOLD else Typeface.NORMAL)
            titleView.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (subscription.isSelected) R.color.ld_link else R.color.ld_text
                )
            )
            root.setOnClickListener { (clickListener as IndexedObjectListener).onItemClick(position, subscription) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        ProgramItemDelegate(ItemProgramBinding.inflate(LayoutInflater.from(parent.context), parent))
}
