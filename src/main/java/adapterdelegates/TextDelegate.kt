/*
 * Binds a plain string item into the single text view of an ItemTargetStudentsBinding row, with
 * createViewHolder producing new holders over freshly inflated layouts of that type.
 */
package adapterdelegates

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemTargetStudentsBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder

class TextDelegate(binding : ItemTargetStudentsBinding) :
    BindingViewHolder(binding) {
    override fun bind(
        clickListener : Any,
        data : Any,
        viewBinding : ViewBinding,
        position : Int
    ) {
        val clickListener = clickListener as IndexedObjectListener
        // The item must be a String; any other type fails this cast with a ClassCastException, as
        // does a listener that is not an IndexedObjectListener.
        val data = data as String
        val viewBinding = viewBinding as ItemTargetStudentsBinding
        viewBinding.tvFeedbackReport.text = data
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder {
        return TextDelegate(
            ItemTargetStudentsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }
}
