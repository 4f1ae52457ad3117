/*
 * A mutable group of Contents entries identified by id, title and key, with the list starting
 * empty.
 */
package com.zentatra.medace.api.studyplan.contents

class StudyPlanContents(
    var id: String,
    var title: String,
    var key: String,
    var contents: MutableList<Contents> = mutableListOf()
)
