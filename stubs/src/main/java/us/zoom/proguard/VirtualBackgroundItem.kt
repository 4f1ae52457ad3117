package us.zoom.proguard

/**
 * Stands in for the meeting SDK's VirtualBackgroundItem (us.zoom.proguard, not served): one tile of
 * the virtual background page. imagePath is the picture of an image background (a content URI for
 * pictures the user added).
 */
data class VirtualBackgroundItem(
    val id: String,
    val kind: Kind,
    val label: String,
    val imagePath: String? = null,
) {
    enum class Kind { NONE, BLUR, IMAGE, CUSTOM_IMAGE, ADD }

    /** The tile that opens the picture picker instead of being applied. */
    fun isAddItem(): Boolean = kind == Kind.ADD

    /** Blur is the background that cannot be used while an avatar is on. */
    fun isAvatarItem(): Boolean = kind == Kind.BLUR

    /** Pictures the user added can be removed again. */
    fun isRemovable(): Boolean = kind == Kind.CUSTOM_IMAGE
}
