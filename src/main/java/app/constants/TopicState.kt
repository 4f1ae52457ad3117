package app.constants

/** The progress filters of a subject's topic list. */
enum class TopicState {
    ALL,
    FREE,
    NOT_STARTED,
    PAUSED,
    COMPLETED
}
