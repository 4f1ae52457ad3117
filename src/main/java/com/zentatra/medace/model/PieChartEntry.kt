/*
 * Pairs a chart PieEntry with an int color and a subscription label, with equality and hashing
 * over all three.
 */
package com.zentatra.medace.model

import com.github.mikephil.charting.data.PieEntry

class PieChartEntry(
    val pieEntry: PieEntry,
    val color: Int,
    val subscription: String
) {
    /**
     * pieEntry is compared with PieEntry's own equals, so whether two entries holding the same
     * values match depends on that class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PieChartEntry) return false

        if (pieEntry != other.pieEntry) return false
        if (color != other.color) return false
        if (subscription != other.subscription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pieEntry.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + subscription.hashCode()
        return result
    }

    override fun toString(): String {
        return "PieChartEntry(pieEntry=$pieEntry, color=$color, subscription=$subscription)"
    }
}
