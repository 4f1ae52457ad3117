package app.freetrail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of StartFreeTrailFragment, as ActionToOpenFreeTrailFragment writes them: where the user
 * came from, the plan and the program ("TP" or "BS") the trial is for.
 */
data class StartFreeTrailFragmentArgs(
    val comeFrom: Int,
    val selectedPlan: String,
    val selectedProgram: String
) : NavArgs {
    /**
     * The program the trial is for, under the name the trial callback reads.
     */
    val program: String
        get() = selectedProgram

    fun toBundle(): Bundle = Bundle().apply {
        putInt("comeFrom", comeFrom)
        putString("selectedPlan", selectedPlan)
        putString("selectedProgram", selectedProgram)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFreeTrailFragmentArgs {
            bundle.classLoader = StartFreeTrailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("comeFrom")) {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            val comeFrom = bundle.getInt("comeFrom")
            val selectedPlan = bundle.getString("selectedPlan")
                ?: throw IllegalArgumentException("Required argument \"selectedPlan\" is missing or null")
            val selectedProgram = bundle.getString("selectedProgram")
                ?: throw IllegalArgumentException("Required argument \"selectedProgram\" is missing or null")
            return StartFreeTrailFragmentArgs(comeFrom, selectedPlan, selectedProgram)
        }
    }
}
