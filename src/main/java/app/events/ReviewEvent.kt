package app.events

/**
 * The status badge of a test row: its text, colour and the date line under it.
 */
data class ReviewEvent(
    val title: String,
    val colorRes: Int,
    val subtitle: String
)
