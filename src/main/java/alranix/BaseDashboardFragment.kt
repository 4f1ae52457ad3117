package alranix

import androidx.viewbinding.ViewBinding
import app.nav.HiltScreenFragment

/**
 * The base of the basic-science home: a Hilt screen fragment whose view set-up is split into
 * logging the page view and building the sections.
 */
abstract class BaseDashboardFragment<VB : ViewBinding> : HiltScreenFragment<VB>() {

    /** Logs that the home was viewed. */
    abstract fun logPageView()

    /** Builds the home's sections. */
    abstract fun setupViews()

    /** The screen's binding. */
    fun getViewBinding(): VB = binding

    override fun initViews() {
        logPageView()
        setupViews()
    }
}
