/*
 * Switches a PdfViewFragment to its empty state when run. It hides the progress bar's root view
 * and then shows the no-data layout, reading the fragment's binding as a FragmentPdfViewBinding
 * both times.
 */
package app.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentPdfViewBinding
import com.zentatra.medace.ui.PdfViewFragment
import filters.ViewUtils

class PdfViewRunnable(val fragment: PdfViewFragment, val kind: Int, ) :
    java.lang.Runnable {
    override fun run() {
        val pdfViewFragment = fragment
        ViewUtils.hide(
            (pdfViewFragment.binding as FragmentPdfViewBinding).progressBar.root
        )
        val fragmentPdfViewBinding = fragment.binding as FragmentPdfViewBinding
        ViewUtils.show(
            fragmentPdfViewBinding.layoutNoDataFound.linearLayoutCompat as ConstraintLayout
        )
    }

}
