/*
 * Casts the query to string keys and forwards it to testListRequest.
 */
package app.pdf.remote

@Suppress("UNCHECKED_CAST")
suspend fun pageListRequest(params: TestRepository, query: Map<*, *>, method: String) = params.service.testListRequest(query as Map<String, Any>, method)
