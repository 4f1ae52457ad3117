/*
 * Builds the two navigation actions out of the TP library screen. Each returns a fresh
 * NavDirections whose arguments bundle is rebuilt on every read from the values captured when it
 * was created.
 */
package app.alvatro.bindings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * Where the TP library goes: the subjects holding one kind of bookmark, and the TP downloads.
 */
object AlvaTroFragmentDirections {
    @JvmStatic
    fun actionAlvaTroFragmentToTpSubjectLandingFragment(title: String, types: Array<String>): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_alvaTroFragment_to_tpSubjectLandingFragment
            // The keys come from TPSubjectLandingFragmentArgs.toBundle, so the landing screen's
            // fromBundle can read them back.
            override val arguments: Bundle
                get() = TPSubjectLandingFragmentArgs(title, types).toBundle()
        }

    @JvmStatic
    fun actionAlvaTroFragmentToVideoDownloadsFragment(programType: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_alvaTroFragment_to_videoDownloadsFragment
            override val arguments: Bundle
                get() = Bundle().apply { putString("programType", programType) }
        }
}
