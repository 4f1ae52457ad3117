package app.belrito.fragments

/**
 * What the user did on a post of the updates feed: liked it (FEELING) or bookmarked it.
 */
enum class PostAction {
    FEELING,
    BOOKMARK
}
