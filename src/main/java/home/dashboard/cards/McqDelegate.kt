/*
 * Binds the MCQ-of-the-day row. Rows are recycled, so every bind sets the visibility of the card
 * and of its image, and replaces the button's listener.
 */
package home.dashboard.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.McqOfDayItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MCQS
import filters.ViewUtils
import filters.loadImage

/**
 * The MCQ-of-the-day card of the test-prep home: the question and its image; "Try answering"
 * reports the MCQS to the listener. A null item (no MCQ today) hides the card.
 */
class McqDelegate(binding: McqOfDayItemBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as IndexedObjectListener
        // Any item that is not an MCQS, including null, is treated as "no MCQ" rather than failing
        // the cast.
        val mcq = item as? MCQS
        with(viewBinding as McqOfDayItemBinding) {
            if (mcq == null) {
                ViewUtils.hide(rootView)
                return
            }
            // Undoes a hide left over from an earlier bind of this recycled holder.
            ViewUtils.show(rootView)
            tvMcqTitle.text = mcq.question.text
            // The image view's visibility depends on question.url, while the picture is loaded
            // from question.imgUrl.
            if (mcq.question.url.isNullOrEmpty()) {
                ViewUtils.hide(ivMcqTitleImage)
            } else {
                ViewUtils.show(ivMcqTitleImage)
                ivMcqTitleImage.loadImage(mcq.question.imgUrl, R.drawable.ic_image_placeholder, R.drawable.ic_image_placeholder)
            }
            // Reports the adapter position given to bind, together with the whole MCQS object.
            btnTryAnswering.setOnClickListener { listener.onItemClick(position, mcq) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        McqDelegate(McqOfDayItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
