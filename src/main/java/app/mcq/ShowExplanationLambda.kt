/*
 * Suspending step that reveals the MCQ explanation. Outside test prep it only shows the
 * view-explanation toggle. When opened from test prep it waits 1.5 s, then shows the explanation
 * group, loads the explanation URL into the web view and binds the reference section.
 */
package app.mcq

import app.binding.FragmentMcqBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.mcq.MCQFragment
import filters.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowExplanationLambda(private val fragment: MCQFragment){
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val isFromTP = fragment.mcqArgs.isFromTP
        if (!isFromTP) {
            ViewUtils.show((fragment.binding as FragmentMcqBinding).tvViewExplanation)
            return
        }
        if (isFromTP) {
            // Suspends the caller's coroutine; if that coroutine is cancelled during the wait,
            // none of the view updates below run.
            delay(1500L)
            val binding = fragment.binding as FragmentMcqBinding
            ViewUtils.show(binding.mcqExplanationGroup)
            ViewUtils.hide(binding.tvViewExplanation)
            binding.webViewExplanation.loadUrl(fragment.mcqArgs.mcq.explanationUrl)
            binding.tvViewExplanation.text = fragment.getString(R.string.hide_explanation)
            fragment.bindReference(fragment.binding as FragmentMcqBinding)
            return
        }
    }
}
