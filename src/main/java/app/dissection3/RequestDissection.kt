/*
 * Invoking an instance forwards the stored params and request to the holder's dissection service
 * and returns its untyped result.
 */
package app.dissection3

import com.zentatra.medace.api.dissection.DissectionRequest

class RequestDissection(

    private val repository: DissectionServiceHolder,

    private val params: Map<String, String>,

    private val request: DissectionRequest
) {

    suspend operator fun invoke(): Any? {

        return repository.dissectionService.requestDissection(params, request)
    }
}
