package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One row block of a scrolling dashboard section (ScrollContentBinding, LayoutPartBinding).
 */
class ItemRowBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
