package app.login

/**
 * The action that opens the login / registration sheet, under the name LoginFragment uses.
 */
typealias OpenLoginDialogAction = ActionOpenLoginDialog
