package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** Whether [permission] is granted to the app (PackageManager.PERMISSION_GRANTED or _DENIED). */
fun checkSelfPermission(context: Context, permission: String): Int =
    ContextCompat.checkSelfPermission(context, permission)
