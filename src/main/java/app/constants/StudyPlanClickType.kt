package app.constants

/** The study plan menu entries: create a study plan, view study plans, overdue assets. */
enum class StudyPlanClickType {
    CSP,
    VSP,
    OA
}
