package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binding of fragment_base_multi_list: a horizontal list (filters, tabs) above a vertical list,
 * with a no-data block and a progress view. Built by app.ui.base.MultiListBindingInflater.
 */
class MultiListBinding(
    val rootContainer: ConstraintLayout,
    root: ConstraintLayout,
    val frameLayoutContainer: FrameLayout,
    val noData: SharedViewBinding2,
    val progressBar: ProgressBarBinding,
    val rvHorizontalList: RecyclerView,
    val rvVerticalList: RecyclerView
) : ViewBinding {
    private val rootView: ConstraintLayout = root

    override fun getRoot(): View = rootView
}
