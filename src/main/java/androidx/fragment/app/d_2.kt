package androidx.fragment.app

import android.content.Context
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.zentatra.medace.ui.login.LoginViewModel

/**
 * A listener chosen by kind (own code R8 placed in this package).
 * Kind 19: a chain of "delegate available" handlers: [first] (the handlers registered before) runs,
 * then [second] (the new one).
 * Kind 25: receives the FCM token after login ([first] is the LoginViewModel, [second] the
 * context) and hands it to the view model, which registers the device.
 */
class d_2(private val kind: Int, private val first: Any?, private val second: Any?) :
    Deferred.DeferredHandler<Any?>, OnSuccessListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun handle(delegate: Provider<Any?>) {
        (first as Deferred.DeferredHandler<Any?>?)?.handle(delegate)
        (second as Deferred.DeferredHandler<Any?>).handle(delegate)
    }

    override fun onSuccess(result: Any?) {
        if (kind == 25) {
            val token = result as String? ?: return
            (first as LoginViewModel).registerDeviceToken(token, second as Context)
        }
    }
}
