package app.constants

/**
 * Subscription states as the subscription service reports them in Sub.status. Statuses 2 to 5
 * give access to a product (the account and checkout screens test for them); 6 is a free trial,
 * expired once no days are left.
 */
enum class SubscriptionStatus(val code: Int) {
    SUBS_STATUS_ACTIVE(2),
    SUBS_STATUS_TRIAL(6)
}
