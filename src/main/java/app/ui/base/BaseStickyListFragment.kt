/*
 * Base fragment for a collapsing header above a scrolling content area, both inside a
 * StickyListBinding. Subclasses supply inflater functions; inflateHeader and inflateList build and
 * store the bindings and add their roots to the collapsing and scroll containers, after which
 * showHeaderAndList reveals the app bar and list container.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.StickyListBinding
import filters.ViewUtils

abstract class BaseStickyListFragment<C : ViewBinding, S : ViewBinding> : BaseFragment<StickyListBinding>() {

    var headerViewBinding: C? = null
    var listViewBinding: S? = null

    override val bindingInflater = StickyListBindingInflater

    abstract fun getHeaderInflater(): Function3<LayoutInflater, ViewGroup, Boolean, C>
    abstract fun getListInflater(): Function3<LayoutInflater, ViewGroup, Boolean, S>

    /**
     * Both fields start null, so these getters are meant for use only after inflateHeader or
     * inflateList has stored the matching binding.
     */
    fun getHeaderBinding(): C = headerViewBinding as C
    fun getListBinding(): S = listViewBinding as S

    fun inflateHeader() {
        val headerContainer = binding.collapsingContainer
        headerViewBinding = getHeaderInflater().invoke(
            LayoutInflater.from(requireContext()), binding.rootView, false
        )
        headerContainer.addView(getHeaderBinding().root)
    }

    fun inflateList() {
        val listContainer = binding.scrollContentContainer
        listViewBinding = getListInflater().invoke(
            LayoutInflater.from(requireContext()), binding.rootView, false
        )
        listContainer.addView(getListBinding().root)
    }

    fun showHeaderAndList() {
        ViewUtils.show(binding.headerAppbar)
        ViewUtils.show(binding.listContainer)
    }
}
