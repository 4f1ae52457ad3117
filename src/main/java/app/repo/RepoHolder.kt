/*
 * Bundles a service holder with a request headers provider as one value.
 */
package app.repo

import api2.RequestHeadersProvider
import app.belrito.BelriToServiceHolder

class RepoHolder(val repo: BelriToServiceHolder, val apiUtils: RequestHeadersProvider)
