/*
 * A mutable content entry with a count, unit, title, optional start and end times, temporary time
 * slots and a completion flag.
 */
package com.zentatra.medace.api.studyplan.contents

class Contents(
    var count: Long,
    var unit: String?,
    var title: String,
    var startTime: Long?,
    var endTime: Long?,
    var tempStartTime: Long? = null,
    var tempEndTime: Long? =null,
    var isCompleted: Boolean = false
) {
    /**
     * This is not a data class, so the copy is hand-written and passes all eight fields in
     * constructor order.
     */
    fun copy(): Contents {
        return Contents(count, unit, title, startTime, endTime, tempStartTime, tempEndTime ,isCompleted)
    }
}
