package subscription

/**
 * The subscription endpoint adapter of the singleton component under the name its provider case
 * builds it by.
 */
typealias PostAdapter = api.SubscriptionApi
