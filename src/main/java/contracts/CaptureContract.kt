package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the permissions the camera or media picking needs: launch with the permission names,
 * get a map of each permission to whether it was granted.
 */
class CaptureContract : ActivityResultContract<Any?, Any?>() {
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent =
        permissions.createIntent(context, input as Array<String>)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        permissions.parseResult(resultCode, intent)
}
