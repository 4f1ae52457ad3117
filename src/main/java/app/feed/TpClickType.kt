package app.feed

/**
 * Where an announcement card was tapped: the card itself, or its "view details" link.
 */
enum class TpClickType {
    CardClick,
    LinkClick
}
