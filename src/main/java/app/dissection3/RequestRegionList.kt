/*
 * Invoking an instance asks the dissection service for the region list using the stored params.
 */
package app.dissection3

class RequestRegionList(

    private val repository: DissectionServiceHolder,

    private val params: Map<String, String>
) {

    suspend operator fun invoke(): Any? {

        return repository.dissectionService.requestRegionList(params)
    }
}
