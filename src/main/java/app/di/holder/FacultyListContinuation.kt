/*
 * Fetches the faculty list from the holder's service with the given parameters.
 */
package app.di.holder

public suspend fun facultyList(repository: ServiceHolder, params: Map<String, String>) =
    repository.openEdexService.getFacultyList(params)
