package util

/**
 * The request headers provider (token and JSON headers) under the name the subscription
 * repository uses.
 */
typealias ApiUtils = api2.RequestHeadersProvider
