package us.zoom.proguard

/**
 * Stands in for the meeting SDK's one-shot LiveData event wrapper Event (us.zoom.proguard, not
 * served): contentIfNotHandled hands the content out once, then null.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
