package exceptions

/**
 * Reported (not thrown) when a push message cannot be parsed or shown; the message says which.
 */
class NotificationDataException(message: String) : Exception(message)
