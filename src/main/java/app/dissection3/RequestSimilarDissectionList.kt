/*
 * Invoking an instance passes the stored params and dissection id to the dissection service's
 * similar-dissection request and returns its result.
 */
package app.dissection3

class RequestSimilarDissectionList(

    private val repository: DissectionServiceHolder,

    private val params: Map<String, String>,

    private val dissectionId: String
) {

    suspend operator fun invoke(): Any? {

        return repository.dissectionService.requestSimilarDissectionList(params, dissectionId)
    }
}
