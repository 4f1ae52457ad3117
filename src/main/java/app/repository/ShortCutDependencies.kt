/*
 * Bundles a TpHomeDataSource and a RequestHeadersProvider as two read-only properties of one
 * object.
 */
package app.repository

import api2.RequestHeadersProvider
import network.tphome.TpHomeDataSource

class ShortCutDependencies(
    val repo: TpHomeDataSource,
    val apiUtils: RequestHeadersProvider
)
