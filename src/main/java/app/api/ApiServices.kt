/*
 * Holds an optional service client and a request headers provider, with no behaviour.
 */
package app.api

import app.dissection3.DissectionServiceHolder
import api2.RequestHeadersProvider

class ApiServices(val client: DissectionServiceHolder?, val apiUtils: RequestHeadersProvider) {


}
