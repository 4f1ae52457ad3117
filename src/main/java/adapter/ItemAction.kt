package adapter

/**
 * What a row of a list asks for: its primary action (a plain tap), or a secondary or tertiary one
 * (a second or third control of the row).
 */
enum class ItemAction {
    Primary,
    Secondary,
    Tertiary
}
