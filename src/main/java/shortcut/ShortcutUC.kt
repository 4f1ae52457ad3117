package shortcut

/** Shortcut and course calls of the TP subject details. */
typealias ShortcutUC = app.shortcut.ShortcutViewModel
