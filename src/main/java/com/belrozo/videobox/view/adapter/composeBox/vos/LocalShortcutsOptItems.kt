/*
 * Lists the built-in shortcut options, each wrapping a BotShortcutItem that carries a numeric id,
 * a name string resource and a large icon resource. The companion object turns a numeric id,
 * possibly null, back into an entry, and picks between the video-call and video-meeting items from
 * a phone flag.
 */
package com.belrozo.videobox.view.adapter.composeBox.vos

import us.zoom.proguard.BotShortcutItem
import us.zoom.videomeetings.R

/**
 * Each optItem's id must match the id that fromId maps to that entry, or lookups by id will miss
 * it.
 */
enum class LocalShortcutsOptItems(@Transient val optItem: BotShortcutItem) {

    CAMERA(
        BotShortcutItem(
            id = 3,
            nameRes = R.string.zm_mm_opt_camera,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_camera_icon_big
        )
    ),
    PHOTO(
        BotShortcutItem(
            id = 2,
            nameRes = R.string.zm_mm_opt_photo,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_pic_icon
        )
    ),
    FILE(
        BotShortcutItem(
            id = 9,
            nameRes = R.string.zm_mm_opt_file,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_file_icon,
        )
    ),
    GIF(
        BotShortcutItem(
            id = 10,
            nameRes = R.string.zm_mm_opt_gif,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_gif_icon,
        )
    ),
    VIDEO_CALL(
        BotShortcutItem(
            id = 4,
            nameRes = R.string.zm_mm_opt_video_call,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_videocall_icon,
        )
    ),
    VIDEO_MEETING(
        BotShortcutItem(
            id = 5,
            nameRes = R.string.zm_btn_video_meet_272402,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_videocall_icon,
        )
    ),
    PHONE_CALL(
        BotShortcutItem(
            id = 6,
            nameRes = R.string.zm_btn_audio_call_and_pbx_call,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_voicecall_icon,
        )
    ),
    AUDIO_CALL(
        BotShortcutItem(
            id = 7,
            nameRes = R.string.zm_btn_audio_meet_272402,
            bigIconNameRes = R.drawable.zm_mm_opt_panel_audio_meet_icon,
        )
    ),
    VIDEO_MESSAGE(
        BotShortcutItem(
            id = 8,
            nameRes = R.string.zm_mm_opt_record_video_359510, // 录制视频消息
            bigIconNameRes = R.drawable.zm_mm_opt_panel_record_video_icon,
        )
    ),
    INVITE_TO_MEETING(
        BotShortcutItem(
            id = 11,
            nameRes = R.string.zm_mm_opt_invite_to_meeting_66217, // 会议邀请
            bigIconNameRes = R.drawable.zm_mm_opt_panel_videocall_icon,
        )
    ),
    /**
     * CUSTOM uses 65535, far above the small ids of the other entries, so it must be listed on its
     * own in fromId.
     */
    CUSTOM(
        BotShortcutItem(
            id = 65535,
            nameRes = R.string.zm_mm_opt_customize, // 自定义
            bigIconNameRes = R.drawable.zm_mm_opt_panel_custom_icon
        )
    ),
    /**
     * SCREEN_SHARE passes 0 for both resources, a value Android never assigns as a resource id, so
     * it has no label or icon to show.
     */
    SCREEN_SHARE(
            BotShortcutItem(
                id = 12,
                nameRes = 0 , // 屏幕共享
                bigIconNameRes = 0
            )
    );

    companion object {
        // Maps a shortcut id to its item, or null when the id is unknown
        fun fromId(id: Int): LocalShortcutsOptItems? {
            // Keys repeat each entry's optItem id by hand; for example fromId(12) gives
            // SCREEN_SHARE and fromId(1) gives null, because no entry uses 1.
            return when(id) {
                3 -> CAMERA
                2 -> PHOTO
                9 -> FILE
                10 -> GIF
                4 -> VIDEO_CALL
                5 -> VIDEO_MEETING
                6 -> PHONE_CALL
                7 -> AUDIO_CALL
                8 -> VIDEO_MESSAGE
                12 -> SCREEN_SHARE
                11 -> INVITE_TO_MEETING
                65535 -> CUSTOM
                else -> null
            }
        }

        // The names the shortcut view models look an item up by: the resolved built-in id, or null.
        fun from(id: Int?): LocalShortcutsOptItems? = id?.let { fromId(it) }

        /**
         * Delegates to from, so a null id and an unknown id both give null.
         */
        fun fromKey(id: Int?): LocalShortcutsOptItems? = from(id)

        @JvmStatic
        fun getVideoShortcutAccording2Phone(phoneEnabled: Boolean): BotShortcutItem {
            // For example, true returns the item with id 4 and false the item with id 5; both use
            // the same video-call icon.
            return if (phoneEnabled)
                VIDEO_CALL.optItem
            else {
                VIDEO_MEETING.optItem
            }
        }
    }


}
