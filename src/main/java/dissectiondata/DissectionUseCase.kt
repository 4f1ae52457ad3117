package dissectiondata

/** Dissection calls of the dissection details. */
typealias DissectionUseCase = app.api.ApiServices
