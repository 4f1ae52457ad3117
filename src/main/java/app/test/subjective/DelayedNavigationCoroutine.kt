/*
 * After waiting 1.5 seconds in the calling coroutine, reads the test type, block, sequence, topic
 * name and course from the fragment's navigation arguments and navigates onward with them, passing
 * null as the last argument.
 */
package app.test.subjective

import filters.navigate
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import kotlinx.coroutines.delay

class DelayedNavigationCoroutine(val fragment: TestSubjectiveFragment) {

    suspend fun run()
    {
        delay(1500L)
        val curQuest = fragment.getNavArgs().testType
        val bid = fragment.getNavArgs().blockId
        val seq = fragment.getNavArgs().seqId
        val name = fragment.getNavArgs().topicName
        val course = fragment.getNavArgs().courseId
        fragment.navigate(
            ActionTestSubjectiveFragmentToZenleVan(curQuest, bid, seq, name, course, null)
        )
    }

}
