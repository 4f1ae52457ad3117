package directions

import androidx.navigation.NavDirections
import app.test.navigation.ActionTestFragmentToPelviRenFragment
import com.zentatra.medace.ui.test.testfactory.TestOfferingType

/**
 * Builds the direction from the test list to the MCQ test screen (PelviRen) for a chosen topic.
 */
object TestRequestFactory {

    /**
     * [topicType] is the topic's test type (e.g. "Grand Test"), [scheduleTestType] the same value
     * as kept for the summary; subject and chapter titles are empty for scheduled tests.
     */
    @JvmStatic
    fun create(
        testType: TestOfferingType,
        blockId: String,
        seqId: String,
        courseId: String,
        topicName: String,
        duration: Int,
        topicType: String,
        timeSpent: Long,
        scheduleTestType: String?
    ): NavDirections = ActionTestFragmentToPelviRenFragment(
        testType = testType,
        blockId = blockId,
        seqId = seqId,
        courseId = courseId,
        topicName = topicName,
        testDuration = duration,
        topicType = topicType,
        timeSpent = timeSpent,
        scheduleTestType = scheduleTestType
    )
}
