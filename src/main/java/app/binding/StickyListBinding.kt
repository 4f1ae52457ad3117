package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * Binding of fragment_base_sticky_list: a collapsing header area in an app bar above a scrolling
 * list area. Built by app.ui.base.StickyListBindingInflater.
 */
class StickyListBinding(
    val rootView: ConstraintLayout,
    val collapsingContainer: FrameLayout,
    val headerAppbar: AppBarLayout,
    val listContainer: ConstraintLayout,
    val scrollContentContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): View = rootView
}
