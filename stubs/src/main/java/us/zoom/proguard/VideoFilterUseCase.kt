package us.zoom.proguard

/**
 * Stands in for the meeting SDK's VideoFilterUseCase (us.zoom.proguard, not served; the real one
 * drives the native video engine). The stand-in engine keeps the filters in memory: "no filter"
 * and three filters (type 1). The applied filter is recorded so the page can show it as selected.
 */
class VideoFilterUseCase(
    private val registry: AvatarListenerRegistry,
    private val avatarUseCase: AvatarUseCase,
) {
    private val filters = arrayListOf(
        VideoFilterItem(0, 0, "None"),
        VideoFilterItem(1, 0, "Mono"),
        VideoFilterItem(1, 1, "Warm"),
        VideoFilterItem(1, 2, "Cool"),
    )

    var selectedItem: VideoFilterItem = filters[0]
        private set

    val items: List<VideoFilterItem>
        get() = filters.toList()

    fun isSelected(item: VideoFilterItem): Boolean =
        item.type == selectedItem.type && item.index == selectedItem.index

    fun hasAppliedFilter(): Boolean = !selectedItem.isNone()

    /** Filters cannot be used while an avatar is on; "no filter" always can. */
    fun isFilterUnavailableWithAvatars(item: VideoFilterItem): Boolean =
        !item.isNone() && avatarUseCase.hasAppliedAvatar()

    /** Applies the filter; true when the choice changed. */
    fun selectItem(item: VideoFilterItem): Boolean {
        val known = filters.firstOrNull { it.type == item.type && it.index == item.index } ?: return false
        if (isSelected(known) || isFilterUnavailableWithAvatars(known)) {
            return false
        }
        selectedItem = known
        registry.notifyItemStatusChanged(known)
        return true
    }

    fun selectNone(): Boolean = selectItem(filters[0])

    /** Marks the filter's data as downloaded. */
    fun onItemDownloaded(type: Int, index: Int) {
        val position = filters.indexOfFirst { it.type == type && it.index == index }
        if (position >= 0) {
            val item = filters[position].copy(downloaded = true)
            filters[position] = item
            registry.notifyItemDataChanged(item)
        }
    }
}
