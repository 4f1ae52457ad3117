/*
 * Checks that a tapped list item has the type expected for the listener's kind. The check is the
 * cast itself: a mismatched or null item throws, and a matching item causes nothing more. String
 * kinds are passed on to onTextItemClick, which is empty.
 */
package app.alranix

import app.listener.IndexedObjectListener
import com.zentatra.medace.api.home.MCQOption
import com.zentatra.medace.api.home.Promos
import com.zentatra.medace.api.subjectDetails.Yeartbl
import com.zentatra.medace.api.subscription.getStarted.Feature
import com.zentatra.medace.api.subscription.getStarted.WhyMedace
import com.zentatra.medace.api.subscription.studentfeedback.StudentFeedback
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.FaqsItem
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.Promotions
import com.zentatra.medace.api.test.Topic
import com.zentatra.medace.data.room.entities.TpUser

/**
 * Kinds 0 through 14 each expect one fixed type, and any other kind expects MCQOption.
 */
@Suppress("UNCHECKED_CAST")
class ItemArgumentValidator(val kind: Int) : IndexedObjectListener {

    // Text items need no handling beyond the argument check.
    fun onTextItemClick(item: String) {
    }

    /**
     * Each branch's value is thrown away, so each cast runs only for the type check it performs.
     */
    override fun onItemClick(i: Int, o: Any?) {
        when (kind) {
            0 -> o as Promos
            1 -> onTextItemClick(o as String)
            2 -> o as Yeartbl
            3 -> onTextItemClick(o as String)
            4 -> o as FaqsItem
            5 -> o as Promotions
            6 -> onTextItemClick(o as String)
            7 -> onTextItemClick(o as String)
            8 -> o as StudentFeedback
            9 -> o as TpUser
            10 -> o as Feature
            11 -> o as WhyMedace
            12 -> o as Topic
            13 -> onTextItemClick(o as String)
            14 -> onTextItemClick(o as String)
            else -> o as MCQOption
        }
    }
}
