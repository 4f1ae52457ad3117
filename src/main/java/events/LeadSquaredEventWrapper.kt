package events

/**
 * Who a CRM lead event is about: the user's name, email and phone number.
 */
data class LeadSquaredEventWrapper(
    val name: String,
    val email: String,
    val phone: String
)
