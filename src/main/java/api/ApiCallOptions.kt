package api

/**
 * Which topic call a result belongs to: the topic details or the study-item status.
 */
enum class ApiCallOptions {
    TOPIC_DETAILS,
    STUDY_ITEM_STATUS
}
