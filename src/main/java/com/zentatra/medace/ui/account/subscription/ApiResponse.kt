package com.zentatra.medace.ui.account.subscription

/**
 * The result of a request (success, empty or error), under the name the subscriptions screen uses.
 */
typealias ApiResponse<T> = com.zentatra.medace.api.ApiResponse<T>
