package app.ui.base

/**
 * What a tap on a list row asks for: open the row (CLICK) or mark it (FAV).
 */
enum class ItemAction {
    CLICK,
    FAV
}
