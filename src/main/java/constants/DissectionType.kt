package constants

/**
 * The dissection list groupings (enums.DissectionType) under the name the dissection screens
 * import.
 */
typealias DissectionType = enums.DissectionType
