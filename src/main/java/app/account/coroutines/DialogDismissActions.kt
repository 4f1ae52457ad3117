package app.account.coroutines

/**
 * The negative-button actions of the account screen's dialogs: nothing to do beyond the dialog
 * closing itself (T: delete-account dialog, U: logout dialog).
 */
object DialogDismissActions {
    @JvmField
    val T: () -> Unit = {}

    @JvmField
    val U: () -> Unit = {}
}
