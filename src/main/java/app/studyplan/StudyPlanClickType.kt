package app.studyplan

/**
 * What a tap on a subject chip of the create screen asks for: SELECT plans that subject, EDIT
 * opens the subjects sheet to change the subjects.
 */
enum class StudyPlanClickType {
    SELECT,
    EDIT
}

/** The click types under the name the subject chip's click listener uses. */
typealias StudyplanAction = StudyPlanClickType
