package app.tagged

/**
 * Names the help screen's log entries (its simple name is the tag).
 */
class TaggedComponent
