package app.feed

/**
 * What a tap on a feed post changed; the feed adapters hand it to their listener with the post
 * and its position.
 */
object Constants {
    /** The like (feeling) button was tapped. */
    const val FEELING_CHANGED = 1

    /** The bookmark button was tapped. */
    const val BOOKMARK_CHANGED = 2
}
