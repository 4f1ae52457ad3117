package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The pickers of the notes dialog. mode 0 picks a document: launch with the mime types it may
 * have (e.g. arrayOf("application/pdf")) and get the picked Uri or null. Any other mode takes a
 * photo into the Uri it is launched with and gets whether the photo was saved (Boolean).
 */
class PickContentContract(private val mode: Int) : ActivityResultContract<Any?, Any?>() {
    private val getContent = ActivityResultContracts.OpenDocument()
    private val takePicture = ActivityResultContracts.TakePicture()

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = when (mode) {
        0 -> getContent.createIntent(context, input as Array<String>)
        else -> takePicture.createIntent(context, input as Uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (mode) {
        0 -> getContent.parseResult(resultCode, intent)
        else -> takePicture.parseResult(resultCode, intent)
    }
}
