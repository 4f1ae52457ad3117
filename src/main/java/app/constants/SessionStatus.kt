package app.constants

import com.zentatra.medace.R

/**
 * The state of a live session: its label, the value the server sends in the session type, and
 * the colour of its status chip.
 */
enum class SessionStatus(val labelRes: Int, val value: String, val colorRes: Int) {
    UPCOMING(R.string.session_upcoming, "upcoming", R.color.orange2),
    LIVE(R.string.session_live, "live", R.color.green_1),
    PAST(R.string.session_past, "past", R.color.gray7)
}
