package us.zoom.proguard

/**
 * Stands in for the meeting SDK's SessionAccessInfo (us.zoom.proguard, not served): what the
 * messenger knows about a chat the user is not in.
 */
data class SessionAccessInfo(
    val isPrivateChannel: Boolean? = null,
    val isCmc: Boolean? = null,
    val isMember: Boolean? = null,
    val isMuc: Boolean? = null,
    val isSameOrg: Boolean? = null,
    val groupName: String? = null,
)
