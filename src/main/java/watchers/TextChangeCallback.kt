package watchers

import com.zentatra.medace.ui.feedback.FeedbackFragment

/**
 * The comment box of the content-feedback screen (kind 3): each change updates the character
 * counter, which also enables submit once something is written.
 */
class TextChangeCallback(private val fragment: FeedbackFragment, private val kind: Int) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        fragment.updateCounter(text?.length ?: 0)
    }
}
