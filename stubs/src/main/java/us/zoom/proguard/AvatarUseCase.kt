package us.zoom.proguard

import com.belrozo.videobox.conference.jni.ZmConfCallback

/**
 * Stands in for the meeting SDK's AvatarUseCase (us.zoom.proguard, not served; the real one drives
 * the native 3D avatar engine). The stand-in engine keeps the avatar list in memory: "no avatar",
 * three built-in avatars (type 1), the customized ones (type 2), of which at most MAX_CUSTOMIZED
 * may exist, and last the add tile (a customized tile that opens the create-avatar screen). The
 * applied avatar is recorded so the page can show it as selected.
 */
class AvatarUseCase(private val registry: AvatarListenerRegistry) {
    private val builtIn = listOf(
        AvatarItem(0, 0, "None", false),
        AvatarItem(1, 0, "Cat", false),
        AvatarItem(1, 1, "Fox", false),
        AvatarItem(1, 2, "Panda", false),
    )
    private val customized = ArrayList<AvatarItem>()
    private val addItem = AvatarItem(2, -1, "+", true)
    private var nextCustomIndex = 0
    private var editing = false

    var selectedItem: AvatarItem = builtIn[0]
        private set

    val items: List<AvatarItem>
        get() = builtIn + customized + addItem

    /** The tile that opens the create-avatar screen for a new avatar; it is never applied. */
    fun isAddItem(item: AvatarItem): Boolean = item == addItem

    fun isSelected(item: AvatarItem): Boolean = item == selectedItem

    fun hasAppliedAvatar(): Boolean = !selectedItem.isNone

    fun isEditing(): Boolean = editing

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    /** Applies the avatar unless the page is in edit mode; true when the choice changed. */
    fun selectItem(item: AvatarItem): Boolean {
        if (editing || item == selectedItem || item !in items || isAddItem(item)) {
            return false
        }
        selectedItem = item
        registry.notifyAvatarItemUpdated(item)
        return true
    }

    fun applyAvatar(item: AvatarItem): Boolean = selectItem(item)

    fun selectAvatar(type: Int, index: Int): Boolean {
        val item = items.firstOrNull { it.type == type && it.index == index } ?: return false
        return selectItem(item)
    }

    /** Removes a customized avatar; the applied one falls back to "no avatar". */
    fun removeItem(item: AvatarItem): Boolean {
        if (!item.isCustomized || !customized.remove(item)) {
            return false
        }
        if (selectedItem == item) {
            selectedItem = builtIn[0]
        }
        registry.notifyAvatarItemUpdated(item)
        return true
    }

    fun canAddMore(): Boolean = customized.size < MAX_CUSTOMIZED

    fun canDeleteAvatar(): Boolean = customized.isNotEmpty()

    /**
     * Opens a customized avatar for editing, or the add tile for a new one: asks for the
     * create-avatar screen and returns false, or returns true without asking when a new avatar is
     * asked for while the customized avatars are already at their maximum.
     */
    fun toEditable(item: AvatarItem): Boolean {
        if (isAddItem(item) && !canAddMore()) {
            return true
        }
        registry.notifyLaunchCreateAvatarUI(if (isAddItem(item)) null else item)
        return false
    }

    /** Adds a customized avatar built on the create-avatar screen. */
    fun addCustomizedAvatar(label: String): AvatarItem? {
        if (!canAddMore()) {
            return null
        }
        val item = AvatarItem(2, nextCustomIndex++, label, true)
        customized.add(item)
        registry.notifyAvatarItemAdded(item)
        return item
    }

    /** The list is held in memory, so there is nothing to load again. */
    fun reloadAvatarItems() {}

    /** The built-in avatars ship with the app: downloading one finishes at once. */
    fun downloadAvatar(item: AvatarItem): Boolean {
        if (item !in items) {
            return false
        }
        ZmConfCallback.getInstance().onCustom3DAvatarAllElementsInAvatarDownloaded(true, item.type, item.index)
        return true
    }

    companion object {
        const val MAX_CUSTOMIZED = 3
    }
}
