/*
 * Waits 1.5 s, then shows the explanation on the fragment and optionally scrolls to its header. It
 * implements a suspend function of CoroutineScope, so a coroutine builder can run it.
 */
package app.pelviren.internal

import app.binding.CheckableWebViewBinding
import com.zentatra.medace.ui.test.mcqs.PelviRenFragment
import filters.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class DelayedQuestionUpdate(
    val fragment: PelviRenFragment,
    val explanation: String,
    val scrollToTop: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this delay stops it before the explanation appears.
        delay(1500L)
        this.fragment.showExplanation(this.explanation)
        if (this.scrollToTop) {
            val headerSlot = (this.fragment.binding as CheckableWebViewBinding).headerSlot
            headerSlot?.let { ViewUtils.scrollTo(it.root) }
        }
    }
}
