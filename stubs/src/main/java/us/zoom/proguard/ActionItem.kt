package us.zoom.proguard

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's ActionItem (us.zoom.proguard, not served): one row of the
 * customized avatar's actions sheet, with its title, text colour and what a tap does to the
 * avatar.
 */
sealed class ActionItem(
    @StringRes val titleRes: Int,
    @ColorRes val tintColor: Int,
    val onClick: (AvatarItem) -> Unit,
) {
    class Apply(onClick: (AvatarItem) -> Unit) :
        ActionItem(R.string.zm_video_effects_avatar_action_apply, R.color.zm_v1_white, onClick)

    class Delete(onClick: (AvatarItem) -> Unit) :
        ActionItem(R.string.zm_video_effects_avatar_action_delete, R.color.zm_video_effects_action_delete, onClick)

    class Download(onClick: (AvatarItem) -> Unit) :
        ActionItem(R.string.zm_video_effects_avatar_action_download, R.color.zm_v1_white, onClick)
}
