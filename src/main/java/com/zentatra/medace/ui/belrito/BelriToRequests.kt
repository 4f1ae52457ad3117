package com.zentatra.medace.ui.belrito

import app.belrito.BelriToServiceHolder
import app.repo.RepoHolder

/**
 * The feed endpoints ([api]) and the headers of each request ([headerProvider]).
 */
class BelriToRequests(private val holder: RepoHolder) {
    val api: BelriToServiceHolder
        get() = holder.repo

    val headerProvider: Headers = Headers()

    inner class Headers {
        /** The JSON request headers (token, content type, product), read anew for each request. */
        fun headers(): Map<String, Any> = holder.apiUtils.getJsonHeaders()
    }
}
