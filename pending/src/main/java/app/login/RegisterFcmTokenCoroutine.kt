package app.login

import android.content.Context
import androidx.fragment.app.d_2
import app.network.NoNetworkException
import ba.g_2
import com.google.firebase.messaging.FirebaseMessaging
import com.zentatra.medace.ui.login.LoginViewModel
import filters.ViewUtils
import vb.j_2

suspend fun registerFcmToken(viewModel: LoginViewModel, context: Context){
    // With no network, only a toast is shown. If the exception message is null, the toast reads
    // "null".
    if (viewModel.networkHelper.isNetworkAvailable()) {
        val task = FirebaseMessaging.getInstance().c()
        task.b(d_2(25, viewModel, context))
        task.c(j_2.a, g_2(context, 11))
    }
    else ViewUtils.showToast(context, NoNetworkException().message.toString())
}
