package app.constants

/** The kinds of dashboard shortcuts: a course (asset), a general one, faculty connect, recent updates, and "add". */
enum class UserShortCutType {
    ASSET,
    GENERAL,
    FACULTY,
    RECENT,
    ADD
}
