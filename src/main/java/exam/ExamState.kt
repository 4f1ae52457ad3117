package exam

/**
 * Whether the current question's answer has been submitted; option rows then show the analysis
 * (correct and chosen answers).
 */
object ExamState {
    @JvmStatic
    var examEnded: Boolean = false
}
