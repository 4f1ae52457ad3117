package adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.PoliciesModel
import databinding.PolicyItemBinding

/**
 * A row of the policies list: the policy title, shown bold and in the link colour while it is the
 * selected policy. A tap reports the row's position and policy to the list's IndexedObjectListener.
 */
class PolicyViewHolder(binding: PolicyItemBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val policy = item as PoliciesModel
        with(viewBinding as PolicyItemBinding) {
            tvPolicyTitle.text = policy.title
            tvPolicyTitle.setTypeface(null, if (policy.isSelected) Typeface.BOLD else Typeface.NORMAL)
            tvPolicyTitle.setTextColor(
                ContextCompat.getColor(root.context, if (policy.isSelected) R.color.ld_link else R.color.ld_text)
            )
            root.setOnClickListener {
                (clickListener as? IndexedObjectListener)?.onItemClick(position, policy)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        PolicyViewHolder(PolicyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
