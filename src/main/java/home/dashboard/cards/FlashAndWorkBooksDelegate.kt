/*
 * Binds one row of the test-prep home as a horizontal strip of text chips, one per flash-card or
 * workbook entry. The host passes its click listener in as lifecycleOwner. bind reuses the shared
 * horizontal-row layout, so it hides that layout's study-plan header before filling the list.
 * createViewHolder inflates a fresh holder of the same kind.
 */
package home.dashboard.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.HorizontalLayoutBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.model.FlashWorkBookModel
import filters.ViewUtils

/**
 * The flash-card / workbook row of the test-prep home. The item is a pair of a title and the
 * FlashWorkBookModel cards; tapping one reports it to the listener.
 */
class FlashAndWorkBooksDelegate(binding: HorizontalLayoutBinding) : BindingViewHolder(binding) {

    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        // Throws ClassCastException when the host does not implement IndexedObjectListener.
        val listener = lifecycleOwner as IndexedObjectListener
        val pair = item as Pair<*, *>
        // A null list gives no chips, and entries of other types are dropped, so a list of three
        // with one String shows two chips.
        val cards = (pair.second as List<*>?).orEmpty().filterIsInstance<FlashWorkBookModel>()
        with(viewBinding as HorizontalLayoutBinding) {
            ViewUtils.hide(studyPlanHeaderGroup)
            tvCheckYourMemory.text = pair.first as String?
            rvHorizontal.layoutManager =
                LinearLayoutManager(rvHorizontal.context, LinearLayoutManager.HORIZONTAL, false)
            // Each chip is labelled with its typeOfCard. The index reported is the chip's index in
            // the strip, not the row's position.
            rvHorizontal.adapter = TextChipAdapter(cards, { (it as FlashWorkBookModel).typeOfCard }) { index, card ->
                listener.onItemClick(index, card!!)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        FlashAndWorkBooksDelegate(HorizontalLayoutBinding.inflate(LayoutInflater.from(parent.context), parent))
}
