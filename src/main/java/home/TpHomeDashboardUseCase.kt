package home

/**
 * The home / subject data use case under the name its callers use.
 */
typealias TpHomeDashboardUseCase = subjectrepo.SubjectLiveData
