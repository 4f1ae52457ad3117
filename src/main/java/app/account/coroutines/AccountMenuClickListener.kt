/*
 * Handles clicks on account screen items. The index fixed at construction picks the action, and
 * the clicked view is ignored. Most indices navigate from the account fragment, either by a plain
 * action ID or by a policy-page action naming a StaticPages entry. Index 4 opens app rating.
 * Indices 5 and 12 show a confirmation dialog whose confirm callback is an AccountActionCallback.
 * Index 13 installs a further listener instead of acting at once.
 */
package app.account.coroutines

import android.view.View
import api2.AppUtils
import com.zentatra.medace.R
import com.zentatra.medace.constants.StaticPages
import com.zentatra.medace.databinding.FragmentAccountBinding
import com.zentatra.medace.ui.account.AccountFragment
import dialogs.showPersistentLogoutDialog
import filters.navigate
import navigation.NavDirectionAction

class AccountMenuClickListener(
    val index : Int,
    val accountFragment: AccountFragment
):View.OnClickListener{
    override fun onClick(it: View) {
        // Any index outside 0 to 13 falls to the else branch, which opens the cancellation and
        // refund policy page.
        when(index){
            0 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_accountSwitcherBottomSheetFragment))
            }
            1 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.navigate(
                    AccountToPolicyAction(StaticPages.FAILED_TRANSACTION_POLICY)
                )
            }
            2 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.navigate(
                    AccountToPolicyAction(StaticPages.TERMS_AND_CONDITIONS)
                )
            }
            3 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.navigate(
                    AccountToPolicyAction(StaticPages.PRIVACY_POLICY)
                )
            }
            4 ->{
                AccountFragment.DEFAULT_CODE
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                AppUtils.rateApp(accountFragment.requireActivity())
            }
            5 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.apply {
                    // A stored DELETION_REQUEST flag sends the user to the cancel-deletion screen.
                    // Without it, a delete confirmation dialog appears.
                    if(accountViewModel.prefsUtils.readBoolean("DELETION_REQUEST")){
                        navigate(NavDirectionAction(R.id.action_accountFragment_to_cancel_delete_account))
                    }else{
                        requireContext().showPersistentLogoutDialog(
                            getString(R.string.confirm_delete),
                            getString(R.string.cancel),
                            getString(R.string.delete_account_title),
                            getString(R.string.delete_account_desc),
                            R.drawable.ic_delete_icon,
                            AccountActionCallback(0, accountFragment = accountFragment),
                            DialogDismissActions.T
                        )
                    }
                }
            }
            6 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_torvaLinFragment))
            }
            7 ->{
                AccountFragment.DEFAULT_CODE

                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_facultyFragment))
            }
            8 ->{
                AccountFragment.DEFAULT_CODE

                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_editProfileFragment))
            }
            9 ->{
                AccountFragment.DEFAULT_CODE

                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_subscriptionFragment))
            }
            10 ->{
                AccountFragment.DEFAULT_CODE

                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_appShareFragment))
            }
            11 ->{
                AccountFragment.DEFAULT_CODE

                accountFragment.navigate(NavDirectionAction(R.id.action_accountFragment_to_myAchievementsFragment))
            }
            12 ->{
                AccountFragment.DEFAULT_CODE
                accountFragment.apply {
                    requireContext().showPersistentLogoutDialog(
                        getString(R.string.yes),
                        getString(R.string.no),
                        getString(R.string.logout),
                        getString(R.string.logout_desc),
                        R.drawable.ic_log_out,
                        AccountActionCallback(
                            index = 1,
                            accountFragment = accountFragment
                        ),
                        DialogDismissActions.U
                    )
                }
            }
            13 ->{
                AccountFragment.DEFAULT_CODE

                accountFragment.apply {
                    (binding as FragmentAccountBinding).apply {
                        // This click only installs the toggle. The policies section opens or
                        // closes on the next click of its card, and that listener replaces
                        // whatever was set on the card before.
                        policiesSettings.cardView.setOnClickListener(
                           SectionToggleListener(
                               1,
                               this
                           )
                        )
                    }

                }
            }
            else -> {
                AccountFragment.DEFAULT_CODE

                accountFragment.navigate(
                    AccountToPolicyAction(StaticPages.CANCELLATION_AND_REFUND_POLICY)
                )
            }
        }
    }
}
