package usecase

/**
 * The shortcut / open-edX use case (shortcuts, recent course, staff list) under the name its
 * callers use.
 */
typealias ShortcutUseCase = app.shortcut.ShortcutViewModel
