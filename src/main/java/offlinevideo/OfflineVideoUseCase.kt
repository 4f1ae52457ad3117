package offlinevideo

/** The offline video store (Room offline_videos) of the dissection details. */
typealias OfflineVideoUseCase = offline.OfflineVideoRepository
