package review

/**
 * The question the review list is on, shared by all rows of the question list (0 while unset).
 */
object ViewBindings {
    @JvmField
    var currentQuestionNo: Int = 0
}
