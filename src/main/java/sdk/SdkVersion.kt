package sdk

import android.os.Build

/** The device's Android API level. */
object SdkVersion {
    val value: Int? get() = Build.VERSION.SDK_INT
}
