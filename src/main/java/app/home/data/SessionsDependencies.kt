/*
 * Bundles the home repository and the request-headers provider so they can be passed as one
 * argument.
 */
package app.home.data

import api2.RequestHeadersProvider
import network.tphome.TpHomeRepository

class SessionsDependencies(
  val repo: TpHomeRepository,
  val apiUtils: RequestHeadersProvider
)
