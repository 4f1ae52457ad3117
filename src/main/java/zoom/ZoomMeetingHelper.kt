package zoom

/** Helpers of joining a live session through the meeting SDK. */
object ZoomMeetingHelper {
    /** Tag of the meeting SDK set-up in the log. */
    @JvmStatic
    fun logTag(): String = "ZoomMeetingHelper"
}
