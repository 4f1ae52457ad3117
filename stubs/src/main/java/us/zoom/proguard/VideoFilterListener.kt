package us.zoom.proguard

/**
 * Stands in for the meeting SDK's VideoFilterListener (us.zoom.proguard, not served): changes of
 * the video effects the user picks, sent by AvatarListenerRegistry. Every method does nothing
 * unless overridden.
 */
interface VideoFilterListener {
    fun onVirtualBackgroundChanged(item: VirtualBackgroundItem) {}

    fun onItemDataChanged(item: VideoFilterItem) {}

    fun onItemStatusChanged(item: VideoFilterItem) {}

    fun onAvatarItemAdded(item: AvatarItem) {}

    fun onAvatarItemUpdated(item: AvatarItem) {}

    /** Asks for the create-avatar screen, for that customized avatar or a new one (null). */
    fun launchCreateAvatarUI(item: AvatarItem? = null) {}
}
