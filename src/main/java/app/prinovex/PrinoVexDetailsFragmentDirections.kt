package app.prinovex

import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType

/**
 * The destinations the topic details screen opens.
 */
object PrinoVexDetailsFragmentDirections {
    /** A note (or a video's note) as a PDF; chapterTitle goes as the topic title key. */
    @JvmStatic
    fun actionPrinoVexDetailsFragmentToPdfFragment(
        urlLink: WebViewRequestModel,
        isNote: Boolean,
        subjectTitle: String?,
        chapterTitle: String?,
        videoModel: Video? = null
    ) = ActionPrinoVexDetailsFragmentToPdfFragment(urlLink, isNote, videoModel, subjectTitle, chapterTitle)

    /** The download quality sheet of a video. */
    @JvmStatic
    fun actionPrinoVexDetailsFragmentToStudyPlanClickBottomSheet(
        videoQualityList: Array<VideoQualityModel>,
        videoId: String
    ) = ActionPrinoVexDetailsFragmentToVideoDownloadBottomSheetFragment(videoQualityList, videoId)

    /** The practice / test mode choice before a PYQ or post QB test. */
    @JvmStatic
    fun actionPrinoVexDetailsFragmentToTestModeBottomSheet(
        title: String, blockId: String, seqId: String, topicName: String, courseId: String,
        subjectTitle: String, chapterTitle: String, testDuration: Int
    ) = ActionPrinoVexDetailsFragmentToTestModeBottomSheet(
        title, blockId, seqId, topicName, courseId, subjectTitle, chapterTitle, testDuration
    )

    /** The summary of a test already taken. */
    @JvmStatic
    fun actionPrinoVexDetailsFragmentToTestSummary(
        testType: TestOfferingType, blockId: String, seqId: String, topicName: String, courseId: String,
        scheduleTestType: String?, chapterTitle: String?, subjectTitle: String?, logCleverTap: Boolean
    ) = ActionPrinoVexDetailsFragmentToTestSummary(
        testType, blockId, seqId, topicName, courseId, scheduleTestType, chapterTitle, subjectTitle, logCleverTap
    )

}
