package data.bookmark.repo

/**
 * The bookmark repository of the singleton component: the endpoint holder with its headers.
 */
typealias BookmarkRepository = BookmarkService2
