/*
 * Binds one FAQ item into its row: the question and answer text (empty when null), with the link
 * hidden. The answer is collapsed on every bind, so a recycled row never keeps another item's open
 * state.
 */
package support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.TorvaLinItemBinding
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.FaqsItem

/**
 * One FAQ row of the subscription details: the question, and the answer shown or hidden by a tap
 * on the card.
 */
class TorvaLinDelegate(viewBinding: TorvaLinItemBinding) : BindingViewHolder(viewBinding) {
    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val data = item as FaqsItem
        val binding = viewBinding as TorvaLinItemBinding
        binding.tvStudentHeading.text = data.qa.orEmpty()
        binding.tvStudentDescription.text = data.ans.orEmpty()
        binding.tvLink.isVisible = false
        binding.layoutHidden.isVisible = false
        // Each tap flips the answer's visibility and turns the plus icon to 45 degrees when open,
        // or back to 0 when closed.
        binding.cvTorvaLin.setOnClickListener {
            val open = !binding.layoutHidden.isVisible
            binding.layoutHidden.isVisible = open
            binding.ivPlus.rotation = if (open) 45f else 0f
        }
    }

    /**
     * Creates a new row holder from a freshly inflated binding, using the parent's context.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        TorvaLinDelegate(TorvaLinItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
