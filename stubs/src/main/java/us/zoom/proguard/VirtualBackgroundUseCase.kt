package us.zoom.proguard

/**
 * Stands in for the meeting SDK's VirtualBackgroundUseCase (us.zoom.proguard, not served; the real
 * one drives the native video engine). The stand-in engine keeps the backgrounds in memory: "none",
 * blur, two built-in pictures, the pictures the user added, and the add tile last. The applied
 * background is recorded so the page can show it as selected.
 */
class VirtualBackgroundUseCase(
    private val registry: AvatarListenerRegistry,
    private val avatarUseCase: AvatarUseCase,
) {
    private val none = VirtualBackgroundItem("none", VirtualBackgroundItem.Kind.NONE, "None")
    private val builtIn = listOf(
        none,
        VirtualBackgroundItem("blur", VirtualBackgroundItem.Kind.BLUR, "Blur"),
        VirtualBackgroundItem("image_1", VirtualBackgroundItem.Kind.IMAGE, "Picture 1"),
        VirtualBackgroundItem("image_2", VirtualBackgroundItem.Kind.IMAGE, "Picture 2"),
    )
    private val addItem = VirtualBackgroundItem("add", VirtualBackgroundItem.Kind.ADD, "+")
    private val custom = ArrayList<VirtualBackgroundItem>()
    private var editing = false

    var selectedItem: VirtualBackgroundItem = none
        private set

    val items: List<VirtualBackgroundItem>
        get() = builtIn + custom + addItem

    fun isSelected(item: VirtualBackgroundItem): Boolean = item == selectedItem

    fun hasAppliedBackground(): Boolean = selectedItem != none

    /** In edit mode the pictures the user added show their remove button. */
    fun isEditing(): Boolean = editing

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    /** Pictures are applied at once here, so nothing is ever loading. */
    fun isLoading(): Boolean = false

    /** Blur cannot be used while an avatar is on. */
    fun isSelectionBlocked(item: VirtualBackgroundItem): Boolean =
        item.isAvatarItem() && avatarUseCase.hasAppliedAvatar()

    /** Applies the background; true when the choice changed. */
    fun applyItem(item: VirtualBackgroundItem): Boolean {
        if (item.isAddItem() || item == selectedItem || item !in items || isSelectionBlocked(item)) {
            return false
        }
        selectedItem = item
        registry.notifyVirtualBackgroundChanged(item)
        return true
    }

    fun applyNone(): Boolean = applyItem(none)

    /** Removes a picture the user added; the applied one falls back to "none". */
    fun removeItem(item: VirtualBackgroundItem): Boolean {
        if (!item.isRemovable() || !custom.remove(item)) {
            return false
        }
        if (selectedItem == item) {
            selectedItem = none
            registry.notifyVirtualBackgroundChanged(none)
        }
        return true
    }

    /** Adds the picked pictures (content URIs); a picture already in the list is not added again. */
    fun addImages(uris: List<String>): Boolean {
        var added = false
        for (uri in uris) {
            if (custom.none { it.imagePath == uri }) {
                custom.add(VirtualBackgroundItem("custom_" + custom.size + "_" + uri.hashCode(), VirtualBackgroundItem.Kind.CUSTOM_IMAGE, "Picture", uri))
                added = true
            }
        }
        return added
    }
}
