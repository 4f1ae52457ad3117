package enums

/**
 * The groupings of the dissection list: all videos, by region, recently viewed, modules.
 */
enum class DissectionType {
    ALL,
    REGION,
    RECENTLY_VIEWED,
    MODULES
}
