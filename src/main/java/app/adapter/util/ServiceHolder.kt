/*
 * Bundles a nullable Repository with a RequestHeadersProvider, both read-only.
 */
package app.adapter.util

import api2.RequestHeadersProvider
import repository.Repository

class ServiceHolder(
    val repository: Repository?,
    val apiUtils: RequestHeadersProvider
)
