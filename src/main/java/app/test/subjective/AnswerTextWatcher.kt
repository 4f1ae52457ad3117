package app.test.subjective

import android.text.Editable
import android.text.TextWatcher
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment

/**
 * Watches the subjective answer editor. A question opens with Next and Previous enabled only when
 * it has a saved answer; typing an answer enables Next, and Previous too once the user has moved
 * past the first question visited. Clearing the text disables them again.
 */
class AnswerTextWatcher(private val fragment: TestSubjectiveFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (fragment.view == null) return
        val hasAnswer = !s.isNullOrBlank()
        val footer = fragment.binding.footer
        footer.primaryButton.isEnabled = hasAnswer
        if (fragment.getSubjectiveViewModel().progressIndex >= 1) {
            footer.btnPrevious.isEnabled = hasAnswer
        }
    }
}
