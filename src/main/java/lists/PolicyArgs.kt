package lists

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zentatra.medace.constants.StaticPages

/**
 * Arguments of PolicyFragment: where it was opened from (comeFrom: 1001 from the login sheet,
 * which shows the terms page only; 1002 from the account screen) and the page to open first.
 */
data class PolicyArgs(
    val origin: Int,
    val staticPage: StaticPages
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("comeFrom", origin)
        putSerializable("staticPageType", staticPage)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PolicyArgs {
            bundle.classLoader = PolicyArgs::class.java.classLoader
            if (!bundle.containsKey("comeFrom")) {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            val origin = bundle.getInt("comeFrom")
            @Suppress("DEPRECATION")
            val staticPage = bundle.getSerializable("staticPageType") as StaticPages?
                ?: throw IllegalArgumentException("Required argument \"staticPageType\" is missing or null")
            return PolicyArgs(origin, staticPage)
        }
    }
}
