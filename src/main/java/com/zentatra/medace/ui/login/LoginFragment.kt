/*
 * Hosts the login flow without content of its own: on initViews it opens the login sheet with the
 * mode and account data from its arguments. It then listens on the loginFragment destination for
 * five result keys and passes each to LoginResultHandler with its own index. Among them are
 * "switch_login_registration" and "terms_and_conditions", both sent by LoginBottomSheetFragment.
 * It also sets a brown status bar, logs the screen on resume and sets up the toolbar.
 */
package com.zentatra.medace.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SharedViewBinding2
import filters.navigate
import filters.setResultListener
import app.login.BaseLoginFragment
import app.login.LoginFragmentArgs
import app.login.LoginResultHandler
import app.login.LoginBindingInflater
import app.login.OpenLoginDialogAction

@AndroidEntryPoint
class LoginFragment : BaseLoginFragment<SharedViewBinding2>() {
    private val viewModel: LoginViewModel by viewModels()
    private val args: LoginFragmentArgs by navArgs()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> SharedViewBinding2 = LoginBindingInflater

    override fun initViews() {
        // Forwards the registration flag and any prefilled account model to the sheet.
        navigate(OpenLoginDialogAction(args.isRegistration, args.authenticationModel))
    }

    override fun onFragmentResumed() {
        // Logs "Login" on every resume.
        viewModel.logScreen("Login")
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists.
        setStatusBarColor(R.color.brown)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each key must match the one the sending sheet passes to setFragmentResult. The index
        // given to each handler, from 0 to 4, selects how that result is handled.
        setResultListener(
            this,
            R.id.loginFragment,
            "switch_login_registration",
            LoginResultHandler(this, 0),
        )
        setResultListener(
            this,
            R.id.loginFragment,
            "login_screen",
            LoginResultHandler(this, 1),
        )
        setResultListener(
            this,
            R.id.loginFragment,
            "otp_back_press",
            LoginResultHandler(this, 2),
        )
        setResultListener(
            this,
            R.id.loginFragment,
            "request_otp_screen",
            LoginResultHandler(this, 3),
        )
        setResultListener(
            this,
            R.id.loginFragment,
            "terms_and_conditions",
            LoginResultHandler(this, 4),
        )
        setupToolbar()
    }
}
