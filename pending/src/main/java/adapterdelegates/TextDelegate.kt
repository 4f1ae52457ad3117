package adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemTargetStudentsBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder

class TextDelegate(binding : ItemTargetStudentsBinding) :
    BindingViewHolder<ItemTargetStudentsBinding>(binding) {
    override fun bind(
        clickListener : IndexedObjectListener,
        data : String,
        viewBinding : ItemTargetStudentsBinding,
        position : Int
    ) {
        // The string is shown exactly as given, with no formatting applied.
        viewBinding.tvFeedbackReport.text = data
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder<*> {
        return TextDelegate(
            ItemTargetStudentsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }
}
