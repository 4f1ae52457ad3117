package us.zoom.proguard

/**
 * Stands in for the meeting SDK's CustomAvatarUseCase (us.zoom.proguard, not served): changes to
 * the customized 3D avatars, made on the avatar list of AvatarUseCase.
 */
class CustomAvatarUseCase(private val avatarUseCase: AvatarUseCase) {
    fun deleteAvatar(item: AvatarItem): Boolean = avatarUseCase.removeItem(item)
}
