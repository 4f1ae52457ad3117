package api2

/**
 * What a tap on a study-plan content row asks for: select it, edit it, or set its date.
 */
enum class ClickType {
    SELECT,
    EDIT,
    SET_DATE
}
