package constants

/**
 * The same sides as app.constants.DrawablePosition, under the name some screens import.
 */
typealias DrawablePosition = app.constants.DrawablePosition
