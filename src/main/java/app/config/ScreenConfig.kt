package app.config

/**
 * How the subscription start screen is set up; there is one configuration.
 */
enum class ScreenConfig {
    DEFAULT
}
