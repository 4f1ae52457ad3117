/*
 * Deletes every stored TP user, then inserts the given list; null users leave none stored, and a
 * null DAO skips both steps.
 */
package app.login

import com.zentatra.medace.ui.login.LoginViewModel

suspend fun replaceTpUsers(viewModel: LoginViewModel, users: List<TpUser>?) {
    with(viewModel) {
        testPrepUserDao?.deleteAllUsers()
        users?.let { testPrepUserDao?.insertTpUsers(it) }
    }
}
