/*
 * After a 1.5-second suspend, shows the subtitle and loads the explanation into the web view when
 * it is non-null. It then sets the hide label.
 */
package app.pelviren.review

import com.zentatra.medace.R
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment
import filters.show
import filters.showGroup
import kotlinx.coroutines.delay

suspend fun PelviRenReviewFragment.showExplanation(explanationText: String?) {
    // Cancelling during this delay leaves every view unchanged.
    delay(1500L)
    binding.subtitleText.show()
    explanationText?.let {
        binding.webView.loadUrl(explanationText)
        binding.group.showGroup()
    }
    binding.subtitleText.text = getString(R.string.hide_explanation)
}
