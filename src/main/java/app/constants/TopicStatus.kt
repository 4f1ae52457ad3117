package app.constants

import com.zentatra.medace.R

/**
 * The state of a webinar card: the key matching the session type, and the colour of its chip.
 */
enum class TopicStatus(val key: String, val colorRes: Int) {
    UPCOMING("upcoming", R.color.orange2),
    LIVE("live", R.color.green_1),
    PAST("past", R.color.gray7)
}
