/*
 * When networkHelper.isActive() is true, starts fetching the Firebase messaging token and attaches
 * success and failure listeners; otherwise it shows a toast with NoNetworkException's message. It
 * returns before the token arrives.
 */
package app.login

import android.content.Context
import androidx.fragment.app.d_2
import app.network.NoNetworkException
import com.google.firebase.messaging.FirebaseMessaging
import com.zentatra.medace.ui.login.LoginViewModel
import filters.ViewUtils

suspend fun registerFcmToken(viewModel: LoginViewModel, context: Context){
    if (viewModel.networkHelper.isActive()) {
        val task = FirebaseMessaging.getInstance().token
        task.addOnSuccessListener(d_2(25, viewModel, context))
        task.addOnFailureListener(FcmTokenFailureListener(context, 11))
    }
    else ViewUtils.showToast(context, NoNetworkException().message.toString())
}
