package programs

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
 * Binds one program chip (a subscription of the BS home): its name, styled by its selection. A tap
 * goes to the list's listener: an IndexedObjectListener gets the position and program, a plain
 * callback is just invoked after the chip's selection is toggled.
 */
class ProgramViewHolder(binding: ItemProgramBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val program = item as Subscriptions
        val binding = viewBinding as ItemProgramBinding
        with(binding.titleView) {
            text = program.prodName ?: program.code.orEmpty()
            if (program.isSelected) {
                setTextAppearance(R.style.TabsSelected)
                background = ContextCompat.getDrawable(context, R.drawable.selected_program_shape)
            } else {
                setTextAppearance(R.style.TabsDeselected)
                background = ContextCompat.getDrawable(context, R.drawable.unselected_program_shape)
            }
            setOnClickListener {
                when (clickListener) {
                    is IndexedObjectListener -> clickListener.onItemClick(position, program)
                    is Function0<*> -> {
                        program.isSelected = !program.isSelected
                        clickListener.invoke()
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        ProgramViewHolder(ItemProgramBinding.inflate(LayoutInflater.from(parent.context), parent))
}
