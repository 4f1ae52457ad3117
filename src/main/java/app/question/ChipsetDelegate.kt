/*
 * Renders one selectable chip. bind casts its arguments to the listener, the ChipsetModel and the
 * chip binding, then fills the title and subtitle. It switches the title style and the background
 * drawable between a selected and an unselected pair from isSelected. It attaches a ClickHandler
 * carrying the item, its position and the constant 12 to the whole chip. createViewHolder builds a
 * new delegate around a freshly inflated chip binding.
 */
package app.question

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ChipsetBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import app.utils.ContextCompatHelper
import com.zentatra.medace.R
import com.zentatra.medace.model.ChipsetModel
import filters.hide
import filters.show

class ChipsetDelegate(binding : ChipsetBinding) : BindingViewHolder(binding) {

    companion object {
        const val viewType = 0
    }

    override fun bind(listener: Any, data: Any, binding : ViewBinding, position: Int) {
        listener as IndexedObjectListener
        data as ChipsetModel
        binding as ChipsetBinding

        binding.tvTitle.text = data.title
        binding.tvSubTitle.text = data.subTitle
        // An empty subtitle hides its view instead of leaving a blank line: subTitle "" hides it,
        // and any other text shows it.
        if(data.subTitle.isNotEmpty())
            binding.tvSubTitle.show()
        else
            binding.tvSubTitle.hide()

        // Both branches reset the style and the drawable, so a rebound chip never keeps the look
        // of its previous item.
        if(data.isSelected){
            binding.tvTitle.setTextAppearance(R.style.TabsSelected)
            binding.root.background = ContextCompatHelper.getDrawable(binding.root.context, R.drawable.selected_program_shape)
        }
        else{
            binding.tvTitle.setTextAppearance(R.style.TabsDeselected)
            binding.root.background = ContextCompatHelper.getDrawable(binding.root.context, R.drawable.unselected_program_shape)
        }



        //listeners
        binding.root.setOnClickListener(ClickHandler(listener, data, position, 12))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ChipsetBinding.inflate(layoutInflater, parent)
        return ChipsetDelegate(binding)
    }
}
