package app.bookmark

import api.OnceValue
import data.resource.Resource

/**
 * Maps the results of the bookmark count calls to the one-shot values the library screen
 * observes.
 */
object BookmarkResultMappers {
    /** The bookmark count (GET bookmarks/count). */
    @JvmField
    val COUNT: (Resource<Any?>) -> OnceValue<*> = { OnceValue(it) }

    /** The counts per bookmark type (POST bookmarks/count_by_bs). */
    @JvmField
    val COUNT_LIST: (Resource<Any?>) -> OnceValue<*> = { OnceValue(it) }
}
