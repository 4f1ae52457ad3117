package app.listener

/**
 * The typed view of an IndexedObjectListener that click dispatchers cast to; it is the same
 * interface, so the casts hold at run time.
 */
@Suppress("unused")
typealias ItemClickListener<T> = IndexedObjectListener
