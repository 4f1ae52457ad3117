package state

/**
 * Remembers, across screens, whether the MCQ review was still on its first page load when the
 * user last moved between questions.
 */
object ReviewPositionHolder {
    @JvmStatic
    var firstLoadState: Boolean = false
}
