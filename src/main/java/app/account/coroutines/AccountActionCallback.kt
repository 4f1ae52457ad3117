/*
 * Runs one of two account actions as a no-argument callback, picked by index. Index 0 moves the
 * account fragment to the verification screen. Any other index builds a logout request from two
 * stored tokens and passes it to the view model's deleteAccountData inside a coroutine.
 */
package app.account.coroutines

import androidx.lifecycle.viewModelScope
import com.zentatra.medace.R
import com.zentatra.medace.api.userdelete.UserLogoutRequest
import com.zentatra.medace.ui.account.AccountFragment
import filters.navigate
import kotlinx.coroutines.launch
import navigation.NavDirectionAction

class AccountActionCallback(
    val index : Int,
    val accountFragment: AccountFragment
):() -> Unit{
    override fun invoke() {
        when(index){
            0 -> {
                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_accountVerification))
            }
            else ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.apply {
                    accountViewModel.let {
                        val userLogoutRequest = UserLogoutRequest(
                            refreshToken = it.prefsUtils.readString(
                                "REFRESH_TOKEN",""
                            ) ?: "",
                                firebaseToken = it.prefsUtils.readString("FIREBASE_TOKEN","") ?: ""

                        )
                        // The call runs in viewModelScope, so its lifetime follows the view model
                        // rather than the fragment or the dialog that fired this callback.
                        it.viewModelScope.launch {
                            it.deleteAccountData(userLogoutRequest = userLogoutRequest)
                        }
                    }
                }
            }
        }
    }

}
