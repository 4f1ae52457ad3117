/*
 * Invoking an instance passes the stored params and item id to the dissection service and returns
 * its result.
 */
package app.dissection3

class RequestDissectionItem(

    private val repository: DissectionServiceHolder,

    private val params: Map<String, String>,

    private val itemId: String
) {

    suspend operator fun invoke(): Any? {

        return repository.dissectionService.requestDissectionItem(params, itemId)
    }
}
