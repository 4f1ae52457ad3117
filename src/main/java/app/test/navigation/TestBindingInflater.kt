package app.test.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentTestBinding
import app.binding.SharedViewBinding2
import app.binding.ProgressBarBinding
import app.views.ViewLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentatra.medace.R

/**
 *   Inflates the test screen layout and produces its [FragmentTestBinding].
 */
object TestBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTestBinding {
    /**
     * Builds the binding by hand, looking up each child by id. It fails on the first view that is
     * not found.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTestBinding {
        // Inflate the XML layout directly from resources
        val view = inflater.inflate(R.layout.fragment_test, parent, false)
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws NullPointerException.
            parent!!.addView(view)
        }

        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.layout_no_data_found
        val noDataView = ViewLookup.findChildViewById(R.id.layout_no_data_found, view)
        if (noDataView != null) {
            val layoutNoDataFound = SharedViewBinding2.bindNoDataLayout(noDataView)
            // missingId is advanced before each lookup, so on failure it names the view that was
            // not found.
            missingId = R.id.progress_bar
            val progressView = ViewLookup.findChildViewById(R.id.progress_bar, view)
            if (progressView != null) {
                val progressBar = ProgressBarBinding.bind(progressView)
                missingId = R.id.rv_custom_test
                // A view found under this id but of another type throws ClassCastException rather
                // than being reported as missing.
                val rvCustomTest = ViewLookup.findChildViewById(R.id.rv_custom_test, view) as RecyclerView?
                if (rvCustomTest != null) {
                    missingId = R.id.rv_test
                    val rvTest = ViewLookup.findChildViewById(R.id.rv_test, view) as RecyclerView?
                    if (rvTest != null) {
                        missingId = R.id.rv_test_types
                        val rvTestTypes = ViewLookup.findChildViewById(R.id.rv_test_types, view) as RecyclerView?
                        if (rvTestTypes != null) {
                            missingId = R.id.tv_custom_tests
                            val tvCustomTests = ViewLookup.findChildViewById(R.id.tv_custom_tests, view) as AppCompatTextView?
                            if (tvCustomTests != null) {
                                missingId = R.id.tv_scheduled_tests
                                val tvScheduledTests = ViewLookup.findChildViewById(R.id.tv_scheduled_tests, view) as AppCompatTextView?
                                if (tvScheduledTests != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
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
        // This is reached only when a lookup returned null. The message carries the resource name
        // of that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
