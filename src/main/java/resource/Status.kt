package resource

/** State of a loaded resource. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
}
