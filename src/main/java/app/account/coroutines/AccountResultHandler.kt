/*
 * Receives a result as a one-argument callback. Index 0 ignores it, and any other index writes it
 * into the user name text.
 */
package app.account.coroutines

import com.zentatra.medace.databinding.FragmentAccountBinding
import com.zentatra.medace.ui.account.AccountFragment

class AccountResultHandler(
    val index : Int,
    val accountFragment: AccountFragment
):(Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(index){
            0 ->{
                // The received review info is not used
                AccountFragment.DEFAULT_CODE
            }
            else ->{
                AccountFragment.DEFAULT_CODE
                (accountFragment.binding as FragmentAccountBinding).run {
                    // A null result clears the name, and a non-String result throws
                    // ClassCastException.
                    tvUserName.text = result as String?
                }
            }
        }
    }
}
