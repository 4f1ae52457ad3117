/*
 * Binds a fixed information row. The text and icon come only from resources, so every bound row
 * looks the same whatever data it gets.
 */
package app.testlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.NoCustomTestBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R

class CustomTestInfoDelegate(binding: NoCustomTestBinding) :
    BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        // The casts make bind fail fast with ClassCastException when the adapter passes a
        // listener, data or binding of another type.
        val errorListener = (listener as IndexedObjectListener)
        val testType = data as String
        val binding = viewBinding as NoCustomTestBinding
        binding.apply {
            customTestText.setText(R.string.number_of_custom_test)
            infoIcon.setImageResource(
                R.drawable.ic_test_info
            )
        }
    }

    /**
     * Each call inflates a new NoCustomTestBinding under the parent and wraps it in a new holder.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NoCustomTestBinding.inflate(
            inflater,
            parent
        )
        return CustomTestInfoDelegate(
            binding
        )
    }
}
