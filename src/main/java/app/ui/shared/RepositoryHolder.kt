/*
 * Bundles the notes service holder and the request headers provider into one value.
 */
package app.ui.shared

import api2.RequestHeadersProvider
import notes.NotesServiceHolder

class RepositoryHolder(
    val repo: NotesServiceHolder,
    val apiUtils: RequestHeadersProvider
)
