package offlinevideousecase

/** The offline video store (Room offline_videos) of the downloads list. */
typealias OfflineVideoUseCase = offline.OfflineVideoRepository
