package data.resource

/**
 * The state a [Resource] is in.
 */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
