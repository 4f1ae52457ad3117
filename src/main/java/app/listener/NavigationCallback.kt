package app.listener

/**
 * The click callback of the topic details lists; it is the same interface as
 * IndexedObjectListener, so the list holders can call it as one.
 */
typealias NavigationCallback = IndexedObjectListener
