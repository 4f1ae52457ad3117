package app.login

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import filters.ViewUtils

/**
 * The push-notification token could not be fetched: the reason is shown as a toast. [kind] only
 * tells the callers apart.
 */
class FcmTokenFailureListener(private val context: Context, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        ViewUtils.showToast(context, e.message.toString())
    }
}
