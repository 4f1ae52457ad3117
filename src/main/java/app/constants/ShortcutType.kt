package app.constants

/** The dashboard shortcut kinds under the name the shortcut screens import. */
typealias ShortcutType = UserShortCutType
