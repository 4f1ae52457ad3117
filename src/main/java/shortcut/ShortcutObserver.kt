package shortcut

/**
 * The result handler of the create-shortcut screen's requests, under the name
 * TpCreateShortCutFragment uses.
 */
typealias ShortcutObserver = app.hilt.TpCreateShortCutCallback
