package offline

import data.offline.OfflineVideoHolder

/**
 * Offline-video use case of the singleton component: reaches the offline_videos table through
 * the DAO holder.
 */
class OfflineVideoRepository(val repository: OfflineVideoHolder)
