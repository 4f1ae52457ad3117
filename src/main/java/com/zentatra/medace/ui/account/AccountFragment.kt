/*
 * Builds the account screen and wires every row on it to an action. initViews reads the selected
 * product from AccountViewModel to decide which switcher cards stay visible. It shows the
 * subscriptions row only when AppUtils.items holds a matching subscription, then sets each row's
 * label and icon and gives each row its own AccountMenuClickListener code. The dark-mode switch
 * stores the new mode and recreates the activity. onViewCreated picks the delete-account label
 * from a stored flag and observes subscription results, logout results and the profile name, all
 * bound to the view lifecycle.
 */
package com.zentatra.medace.ui.account

import app.account.coroutines.HiltBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.play.core.review.ReviewManagerFactory
import com.zentatra.medace.R
import api2.AppUtils
import app.binding.AccountBinding
import app.account.coroutines.AccountMenuClickListener
import app.account.coroutines.SectionToggleListener
import observers.ResultObserver
import app.nav.ProductType
import filters.ViewUtils

/**
 * Hands accountViewModel to the base class through getViewModel, and supplies
 * AccountBinding::inflate as the inflater the base class uses to build the binding.
 */
class AccountFragment : HiltBindingFragment<AccountBinding>() {
    val accountViewModel: AccountViewModel by viewModels()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountBinding
        get() = AccountBinding::inflate

    /**
     * Sets up static text, icons and visibility first, then attaches every click listener.
     */
    override fun initViews() {
        val txViewProfile = binding.tvViewProfile
        ViewUtils.setText(
            txViewProfile,
            getString(R.string.view_profile)
        )
        val switchNightMode = binding.includeDarkMode.switchNightMode
        // The switch is checked only when the stored mode equals MODE_NIGHT_YES; readUiMode falls
        // back to MODE_NIGHT_NO when nothing is stored, so a fresh install starts unchecked.
        switchNightMode.isChecked = accountViewModel.readUiMode() == MODE_NIGHT_YES
        val selectedProduct = accountViewModel.getSelectedProduct()
        val switchTestPrep = binding.includeUiSwitcher
        val switchBasicSciences = binding.lineDivider1
        val switchCompleteCourse = binding.includeNotificationPolicies
        val basicScienceBox = binding.includeMyFaculty
        val neetPgBox = binding.includeMyAchievements
        // TP and BS show opposite switcher cards and label the UI switcher with the other product.
        // Both hide the notification-policies card and lineDivider1. Any other product type leaves
        // the layout's own visibility untouched.
        when (selectedProduct) {
            ProductType.TP -> {
                switchTestPrep.name.text = getString(R.string.switch_to_basic_science)
                ViewUtils.hide(neetPgBox.cvUISwitcher)
                ViewUtils.show(basicScienceBox.cvUISwitcher)
                ViewUtils.hide(switchCompleteCourse.cvNotificationPolicies)
                ViewUtils.hide(switchBasicSciences)
            }
            ProductType.BS -> {
                switchTestPrep.name.text = getString(R.string.switch_to_neet_pg_next)
                ViewUtils.show(neetPgBox.cvUISwitcher)
                ViewUtils.hide(basicScienceBox.cvUISwitcher)
                ViewUtils.hide(switchCompleteCourse.cvNotificationPolicies)
                ViewUtils.hide(switchBasicSciences)
            }
            else -> {
            }
        }
        val selectedProductType = accountViewModel.getSelectedProduct()
        // The list is read once here, so the subscriptions row reflects the items as they are when
        // the view is built.
        val subscriptions = AppUtils.items
        // Status codes that give access to the selected product
        val subscriptionAvailable = subscriptions.any { subscription ->
            subscription.status in listOf(
                2,
                3,
                5,
                4
            ) && subscription.prodCode == selectedProductType.code
        }
        // For example, one item with status 3 and the selected product's code shows this row. The
        // same item with status 1, or with another product's code, keeps the row hidden.
        val subscriptions1 = binding.includeMySubscriptions
        if (subscriptionAvailable) {
            ViewUtils.show(subscriptions1.cvUISwitcher)
        } else {
            ViewUtils.hide(subscriptions1.cvUISwitcher)
        }
        binding.let {
            it.includeMySubscriptions.name.text = getString(R.string.my_subscriptions)
            it.includeMyFaculty.name.text = getString(R.string.my_faculty)
            it.includeTorvaLin.name.text = getString(R.string.torvaLin)
            it.includePolicies.txPolicies.text = getString(R.string.all_policies)
            it.includeShareApp.name.text = getString(R.string.share_the_app)
            it.includeRateApp.name.text = getString(R.string.rate_the_app)
            it.tvVersion.text = "v 1.1.1"
            it.includeMyAchievements.name.text = getString(R.string.my_achievements)
        }
        binding.let {
            it.includeUiSwitcher.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_switch_frame
                )
            )
            it.includeMyAchievements.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_my_achievements
                )
            )
            it.includeMySubscriptions.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_subscriptions
                )
            )
            it.includeMyFaculty.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_faculty
                )
            )
            it.includeTorvaLin.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_mcqs
                )
            )
            it.includePolicies.txIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_policies
                )
            )
            it.includeShareApp.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_share
                )
            )
            it.includeRateApp.imgSymbol.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zentatra.medace.R.drawable.ic_rate
                )
            )
        }
        binding.includeNotificationPolicies.cvNotificationPolicies.setOnClickListener {

            // A new SectionToggleListener is built on each click with section 0 and the whole
            // binding.
            SectionToggleListener(0, binding).onClick(it)
        }
        val context = requireContext()
        val reviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener {
        }

        // The stored name defaults to an empty string, so the value posted is never null. LiveData
        // hands the latest value to the profileName observer once it is registered in
        // onViewCreated.
        accountViewModel.profileName.value = accountViewModel.prefsUtils.readString("PROFILE_NAME", "")

        // Every clickable row creates a fresh AccountMenuClickListener per click with its own
        // code. The codes run from 0 to 14, and no two rows share one.
        binding.includeUiSwitcher.root.setOnClickListener {

            AccountMenuClickListener(0, this).onClick(it)
        }
        // The placeholder is loaded through Coil with a circle crop, so the profile picture area
        // always appears round.
        binding.ivUserPic.load(com.zentatra.medace.R.drawable.ic_image_placeholder) {
            transformations(CircleCropTransformation())
        }
        binding.includeTorvaLin.root.setOnClickListener {

            AccountMenuClickListener(6, this).onClick(it)
        }
        binding.includeMyFaculty.root.setOnClickListener {
            AccountMenuClickListener(7, this).onClick(it)
        }
        binding.tvViewProfile.setOnClickListener {
            AccountMenuClickListener(8, this).onClick(it)
        }
        binding.includeMySubscriptions.root.setOnClickListener {

            AccountMenuClickListener(9, this).onClick(it)
        }
        binding.includeShareApp.root.setOnClickListener {

            AccountMenuClickListener(10, this).onClick(it)
        }
        binding.includeMyAchievements.root.setOnClickListener {

            AccountMenuClickListener(11, this).onClick(it)
        }
        binding.btnLogout.setOnClickListener {
            AccountMenuClickListener(12, this).onClick(it)
        }
        binding.let {
            it.includePolicies.txAllPolicies.setOnClickListener {

                AccountMenuClickListener(13, this@AccountFragment).onClick(it)
            }
            it.includePolicies.clPrivacy.setOnClickListener {

                AccountMenuClickListener(3, this@AccountFragment).onClick(it)
            }
            it.includePolicies.clTermsAndCondition.setOnClickListener {

                AccountMenuClickListener(2, this@AccountFragment).onClick(it)
            }
            it.includePolicies.clRefundPolicy.setOnClickListener {

                AccountMenuClickListener(14, this@AccountFragment).onClick(it)
            }
            it.includePolicies.clDeleteMyAccount.setOnClickListener {

                AccountMenuClickListener(1, this@AccountFragment).onClick(it)
            }
            it.includeRateApp.root.setOnClickListener {

                AccountMenuClickListener(4, this@AccountFragment).onClick(it)
            }
            it.tvDeleteAccount.setOnClickListener {

                AccountMenuClickListener(5, this@AccountFragment).onClick(it)
            }
        }

        // This listener is attached only after isChecked was set from the stored mode. If the
        // order were reversed, setting the initial state would fire setUiMode and recreate the
        // activity every time the view is built.
        binding.includeDarkMode.switchNightMode.setOnCheckedChangeListener {
                _, isChecked ->
            setUiMode(if (isChecked) MODE_NIGHT_YES else MODE_NIGHT_NO)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return accountViewModel
    }

    /**
     * Persists the chosen night mode, applies it and rebuilds the activity so the new theme takes
     * effect.
     */
    fun setUiMode(uiMode: Int) {
        val editor = accountViewModel.prefsUtils.prefs.edit()
        editor.putInt("UI_MODE", uiMode)
        // commit writes synchronously, so UI_MODE is already saved when the activity is recreated
        // and reads it back.
        editor.commit()
        AppUtils.applyNightMode(uiMode)
        // The "recreated" extra is put on the current activity intent before recreate is called.
        requireActivity().intent?.putExtra("recreated", true)
        requireActivity().recreate()
    }

    /**
     * The title is set again on every resume, not only when the view is first created.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle(getString(R.string.account), "")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When a deletion request is stored, the same text view offers to cancel it instead of
        // starting a new one.
        val isDeletionRequest = accountViewModel.prefsUtils.readBoolean("DELETION_REQUEST")
        if(isDeletionRequest)
            binding.tvDeleteAccount.text = getString(R.string.cancel_account_del_req)
        else
            binding.tvDeleteAccount.text = getString(R.string.delete_my_account)
        setToolbarTitle(getString(R.string.account), "")
        // Subscription results are handled by the observer from ResultObserver and stop with the
        // view lifecycle.
        accountViewModel.subscriptionsLiveData.observe(viewLifecycleOwner, ResultObserver(this).observer)
        // A confirmed logout ends the session here once the server has answered.
        accountViewModel.logoutResult.observe(viewLifecycleOwner) { result ->
            val status = (result as? data.resource.Resource<*>)?.status
            // Only SUCCESS and ERROR trigger logout(), so any other status is ignored. A result
            // that is not a Resource gives a null status and also does nothing.
            if (status == data.resource.ResultStatus.SUCCESS || status == data.resource.ResultStatus.ERROR) {
                logout()
            }
        }
        // A null name is skipped, so the previous text stays in txProfileName.
        accountViewModel.profileName.observe(viewLifecycleOwner) { name ->
            name?.let {
                binding.let { bind ->
                    ViewUtils.setText(
                        bind.txProfileName,
                        name
                    )
                }
            }
        }
    }
}
