package enums

import app.constants.UserShortCutType

/**
 * The kinds of test-prep home shortcuts under the names TPDashboardViewModel uses: a recently
 * opened course, a course the user pinned, the faculty-connect and recent-updates feeds and the
 * "create shortcut" tile.
 */
object ShortcutType {
    @JvmField
    val RECENT_COURSE: UserShortCutType = UserShortCutType.ASSET

    @JvmField
    val GENERAL: UserShortCutType = UserShortCutType.GENERAL

    @JvmField
    val FACULTY_CONNECT: UserShortCutType = UserShortCutType.FACULTY

    @JvmField
    val RECENT_UPDATES: UserShortCutType = UserShortCutType.RECENT

    @JvmField
    val CREATE_SHORTCUT: UserShortCutType = UserShortCutType.ADD
}
