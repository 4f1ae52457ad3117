package openedex

/**
 * The shortcut / open-edX use case (shortcuts, recent course, staff list) under the name its
 * callers use.
 */
typealias OpenEdexContract = app.shortcut.ShortcutViewModel
