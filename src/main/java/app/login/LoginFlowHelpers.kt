package app.login

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zentatra.medace.ui.login.LoginViewModel

/*
 * Helpers of the login and OTP sheets' result handlers.
 */

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Navigates from [fragment] with [directions]. */
fun navigate(fragment: Fragment, directions: NavDirections) {
    fragment.findNavController().navigate(directions)
}

/** After a verified login: the phone request is cleared. */
suspend fun clearPhoneState(viewModel: LoginViewModel) {
    viewModel.phoneState.value = ""
}

/** After a verified login: the profile is loaded (its answer registers the push token). */
suspend fun clearTokenState(viewModel: LoginViewModel) {
    viewModel.submitTokenState.value = ""
}

/** After a verified login: the test-prep users are loaded. */
suspend fun clearUserState(viewModel: LoginViewModel) {
    viewModel.userState.value = ""
}

/** Registers this device's push token for the logged-in user. */
suspend fun LoginViewModel.registerFcmToken(context: Context) = registerFcmToken(this, context)

/** The offline-video table under the name the login cleanup reads. */
val data.offline.OfflineVideoHolder.videoDao: com.zentatra.medace.data.room.dao.OfflineVideoDao
    get() = dao

/**
 * The outcome of deleting one offline video file during the login cleanup: nothing more to do,
 * the table rows are removed separately.
 */
object VideoDeleteResult {
    @JvmField
    val M: (Any?, Any?) -> Unit = { _, _ -> }
}
