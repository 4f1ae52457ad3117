/*
 * Holds the program type passed to the video-downloads screen as a navigation argument, with
 * equality and hashing based on that one string. fromBundle rebuilds it from a Bundle and rejects
 * a missing or null programType with IllegalArgumentException.
 */
package app.ui.base2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brightcove.player.analytics.b_2

class VideoDownloadsFragmentArgs(val programType: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDownloadsFragmentArgs) return false
        return programType == other.programType
    }

    override fun hashCode(): Int {
        return programType.hashCode()
    }

    override fun toString(): String {
        return "VideoDownloadsFragmentArgs(programType=" + programType + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDownloadsFragmentArgs {
            if (!b_2.u(bundle, "bundle", VideoDownloadsFragmentArgs::class.java, "programType")) {
                throw IllegalArgumentException("Required argument \"programType\" is missing and does not have an android:defaultValue")
            }
            // A non-null value is still needed after the check above, because getString can return
            // null for a stored null.
            val programType = bundle.getString("programType")
            if (programType == null) {
                throw IllegalArgumentException("Argument \"programType\" is marked as non-null but was passed a null value.")
            }
            return VideoDownloadsFragmentArgs(programType)
        }
    }
}
