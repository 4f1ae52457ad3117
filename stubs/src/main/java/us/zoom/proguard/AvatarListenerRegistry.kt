package us.zoom.proguard

/**
 * Stands in for the meeting SDK's AvatarListenerRegistry (us.zoom.proguard, not served): the
 * listeners told when the video effects engine changes a background, filter or avatar. Listeners
 * are called in the order they were added, on the caller's thread.
 */
class AvatarListenerRegistry {
    private val listeners = LinkedHashSet<VideoFilterListener>()

    fun addListener(listener: VideoFilterListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: VideoFilterListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun notifyVirtualBackgroundChanged(item: VirtualBackgroundItem) = each { it.onVirtualBackgroundChanged(item) }

    fun notifyItemDataChanged(item: VideoFilterItem) = each { it.onItemDataChanged(item) }

    fun notifyItemStatusChanged(item: VideoFilterItem) = each { it.onItemStatusChanged(item) }

    fun notifyAvatarItemAdded(item: AvatarItem) = each { it.onAvatarItemAdded(item) }

    fun notifyAvatarItemUpdated(item: AvatarItem) = each { it.onAvatarItemUpdated(item) }

    fun notifyLaunchCreateAvatarUI(item: AvatarItem?) = each { it.launchCreateAvatarUI(item) }

    private fun each(action: (VideoFilterListener) -> Unit) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        snapshot.forEach(action)
    }
}
