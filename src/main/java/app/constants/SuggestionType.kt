package app.constants

/**
 * The category a search suggestion belongs to, with the label appended to the query text when
 * the suggestion is picked.
 */
enum class SuggestionType(val label: String) {
    LIVE_TUTOR("live tutoring"),
    DISECTION("Dissection video"),
    DCS("doubt clearance"),
    LEARN("learn")
}
