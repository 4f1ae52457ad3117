package selection

/**
 * The answer state of the MCQ of the day: whether it has been answered and which option was
 * chosen.
 */
object OptionSelection {
    @JvmStatic
    var isAnswered: Boolean = false

    @JvmStatic
    var selectedOption: Any? = null
}
