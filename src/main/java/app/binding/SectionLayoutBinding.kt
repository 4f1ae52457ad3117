package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The section header block of a scrolling dashboard section (ScrollContentBinding).
 */
class SectionLayoutBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
