/*
 * Groups a test repository with a request headers provider as read-only properties.
 */
package testrepo

import app.pdf.remote.TestRepository
import api2.RequestHeadersProvider

class TestRepositoryHolder(val repo: TestRepository, val apiUtils: RequestHeadersProvider)
