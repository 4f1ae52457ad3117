package app.studyplan.adapter

import app.listener.IndexedObjectListener

/**
 * The click listener a list adapter hands its rows, as an IndexedObjectListener: list screens
 * pass either such a listener or a plain lambda ((Int, Any?) or (Any?)), e.g. the list bottom
 * sheets' item callback.
 */
@Suppress("UNCHECKED_CAST")
internal fun indexedListener(listener: Any?): IndexedObjectListener = when (listener) {
    is IndexedObjectListener -> listener
    is Function2<*, *, *> -> IndexedObjectListener { position, item -> (listener as (Int, Any?) -> Any?)(position, item) }
    is Function1<*, *> -> IndexedObjectListener { _, item -> (listener as (Any?) -> Any?)(item) }
    else -> IndexedObjectListener { _, _ -> }
}
