package data.resource

/**
 * A value on its way to the screen, with the state it is in: loading (data may hold a cached
 * value), success (with the HTTP code) or error (with message, code and exception).
 */
data class Resource<out T>(
    val status: ResultStatus,
    val data: T?,
    val code: Int = 0,
    val message: String? = null,
    val ex: Throwable? = null
)
