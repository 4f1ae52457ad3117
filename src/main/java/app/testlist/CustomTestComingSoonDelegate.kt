/*
 * Binds a "coming soon" banner for custom tests: a fixed message, an image and a gradient-styled
 * button. The bound data is a test-type String that is never displayed. It is only handed to the
 * button's click listener, together with the position. createViewHolder inflates a fresh
 * CustomTestBannerBinding for each new holder.
 */
package app.testlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CustomTestBannerBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import welrirel.ItemClickListener
import compat.ColorCompat
import filters.ViewUtils

class CustomTestComingSoonDelegate(binding: CustomTestBannerBinding) :
    BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        val errorListener = (listener as IndexedObjectListener)
        // Data that is not a String throws ClassCastException here, before any view is touched.
        val testType = data as String
        val binding = viewBinding as CustomTestBannerBinding
        binding.apply {
            customTestText.setText(
                R.string.custom_test_coming_soon_message
            )
            customImage.setImageResource(R.drawable.custom_img)
            val button = binding.createCustomTestButton
            // The label and both gradient colors are resolved from the button's own context, so
            // they follow that context's resources. The two colors are passed in order as an int
            // array.
            ViewUtils.applyGradient(
                button,
                button.context.getString(R.string.create_custom_test),
                intArrayOf(
                    ColorCompat.getColor(button.context, R.color.day_night_blue13_white8),
                    ColorCompat.getColor(button.context, R.color.day_night_blue14_white8)
                )
            )
            // Code 4 goes to ItemClickListener along with the test type, so the listener receives
            // the string that was bound, not a view.
            button.setOnClickListener(
                ItemClickListener(
                    errorListener,
                    testType,
                    position,
                    4
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CustomTestBannerBinding.inflate(
            inflater,
            parent
        )
        return CustomTestComingSoonDelegate(
            binding
        )
    }
    companion object {
        const val viewType = 0
    }
}
