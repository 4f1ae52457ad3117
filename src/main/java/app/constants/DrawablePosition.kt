package app.constants

/**
 * The side of a text view a compound drawable goes to.
 */
enum class DrawablePosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
