package com.zentatra.medace.constants

/**
 * The slots a support call-back can be asked for: label is what the picker shows, timeRange the
 * start and end hour of the slot.
 */
enum class CallBackSupportTimings(val label: String, val timeRange: Pair<Int, Int>) {
    MORNING("Morning (9 AM - 12 PM)", Pair(9, 12)),
    AFTERNOON("Afternoon (12 PM - 4 PM)", Pair(12, 16)),
    EVENING("Evening (4 PM - 8 PM)", Pair(16, 20))
}
