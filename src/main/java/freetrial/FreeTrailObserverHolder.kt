package freetrial

/**
 * The result handler of the free-trial screen's requests, under the name StartFreeTrailFragment
 * uses.
 */
typealias FreeTrailObserverHolder = app.freetrail.FreeTrailCallback
