package resource

/**
 * A loaded value with its state and the HTTP status code of the answer it came from.
 */
data class ResourceData<out T>(
    val status: Status,
    val data: T?,
    val code: Int,
)
