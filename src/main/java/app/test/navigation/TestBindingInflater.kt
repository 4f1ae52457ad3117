/*
 * Builds the test screen's view binding by inflating the layout, then finding each required child
 * in a fixed order and wrapping the two included layouts in their own bindings. The lookups are
 * nested, so each runs only after the one before it succeeds. missingId is moved forward just
 * before each lookup, so at the first failure it names the view that was absent. Any failed lookup
 * ends in a NullPointerException carrying that id's resource name, so no partly built binding is
 * ever returned.
 */
package app.test.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentTestBinding
import app.binding.SharedViewBinding2
import app.binding.ProgressBarBinding
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentatra.medace.R

/**
 *   Inflates the test screen layout and produces its [FragmentTestBinding].
 */
object TestBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTestBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTestBinding {
        // Inflate the XML layout directly from resources
        val view = inflater.inflate(R.layout.fragment_test, parent, false)
        // A true attachToParent requires a non-null parent; a null parent throws at the !!
        // operator.
        if (attachToParent) {
            parent!!.addView(view)
        }

        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.layout_no_data_found
        val noDataView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_data_found)
        if (noDataView != null) {
            val layoutNoDataFound = SharedViewBinding2.bindNoDataLayout(noDataView)
            // Each id is assigned before its lookup. For example, if rv_test is absent, missingId
            // holds rv_test when control falls through to the throw.
            missingId = R.id.progress_bar
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
            if (progressView != null) {
                val progressBar = ProgressBarBinding.bind(progressView)
                missingId = R.id.rv_custom_test
                // The cast is to a nullable type, so an absent view gives null and is reported as
                // missing. A view of another class still throws ClassCastException.
                val rvCustomTest = ViewBindings.findChildViewById(view, R.id.rv_custom_test) as RecyclerView?
                if (rvCustomTest != null) {
                    missingId = R.id.rv_test
                    val rvTest = ViewBindings.findChildViewById(view, R.id.rv_test) as RecyclerView?
                    if (rvTest != null) {
                        missingId = R.id.rv_test_types
                        val rvTestTypes = ViewBindings.findChildViewById(view, R.id.rv_test_types) as RecyclerView?
                        if (rvTestTypes != null) {
                            missingId = R.id.tv_custom_tests
                            val tvCustomTests = ViewBindings.findChildViewById(view, R.id.tv_custom_tests) as AppCompatTextView?
                            if (tvCustomTests != null) {
                                missingId = R.id.tv_scheduled_tests
                                val tvScheduledTests = ViewBindings.findChildViewById(view, R.id.tv_scheduled_tests) as AppCompatTextView?
                                if (tvScheduledTests != null) {
                                    // This is reached only when all seven children were found. The
                                    // root must be a ConstraintLayout; any other root type throws
                                    // ClassCastException.
                                    return FragmentTestBinding(
                                        view as ConstraintLayout,
                                        layoutNoDataFound,
                                        progressBar,
                                        rvCustomTest,
                                        rvTest,
                                        rvTestTypes,
                                        tvCustomTests,
                                        tvScheduledTests
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
