package offline

/**
 * The offline-video store under the name LoginViewModel uses.
 */
typealias OfflineVideoUseCase = OfflineVideoRepository
