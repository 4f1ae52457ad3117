package app.constants

/** Groupings of the dissection videos. */
enum class DissectionType {
    ALL,
    REGION,
    MODULES,
    RECENTLY_VIEWED
}
