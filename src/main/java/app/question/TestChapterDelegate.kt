/*
 * Renders one test-chapter tab whose highlight comes from the shared
 * SelectionState.selectedPosition rather than from the item. The selected tab is whichever adapter
 * position equals that value. Every tab gets a ClickHandler carrying the item, its position and
 * the constant 13.
 */
package app.question

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemTestTypeBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.test.TestChapter
import filters.show
import testconfig.SelectionState

class TestChapterDelegate(binding : ItemTestTypeBinding) : BindingViewHolder(binding) {

    companion object {
        const val viewType = 0
    }

    override fun bind(listener: Any, data: Any, binding : ViewBinding, position: Int) {
        listener as IndexedObjectListener
        data as TestChapter
        binding as ItemTestTypeBinding

        binding.titleView.text = data.title

        // Selection follows the position, not the item: if selectedPosition is 2, the third row is
        // highlighted whatever chapter it holds.
        if(SelectionState.selectedPosition==position) {
            binding.titleView.setTextAppearance(R.style.TabsSelected)
            binding.dividerView.show()
        } else {
            binding.titleView.setTextAppearance(R.style.TabsDeselected)
            // INVISIBLE still takes layout space, unlike GONE.
            binding.dividerView.visibility = View.INVISIBLE
        }

        //listeners
        binding.root.setOnClickListener(ClickHandler(listener, data, position, 13))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTestTypeBinding.inflate(layoutInflater, parent)
        return TestChapterDelegate(binding)
    }
}
