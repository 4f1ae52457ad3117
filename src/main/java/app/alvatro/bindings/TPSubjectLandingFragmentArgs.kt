/*
 * Carries the landing screen's arguments through a Bundle: toBundle writes the two keys, and
 * fromBundle reads them back and fails when either is absent.
 */
package app.alvatro.bindings

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the TP subject landing: the library row tapped ([title]) and the bookmark kinds
 * whose per-subject counts it lists ([types]).
 */
data class TPSubjectLandingFragmentArgs(
    val title: String,
    val types: Array<String>
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putStringArray("types", types)
    }

    /**
     * Arrays are compared by content, since comparing the array fields directly would only compare
     * references.
     */
    override fun equals(other: Any?): Boolean =
        other is TPSubjectLandingFragmentArgs && title == other.title && types.contentEquals(other.types)

    override fun hashCode(): Int = 31 * title.hashCode() + types.contentHashCode()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TPSubjectLandingFragmentArgs {
            bundle.classLoader = TPSubjectLandingFragmentArgs::class.java.classLoader
            // A missing or null key throws IllegalArgumentException, so a caller must always pass
            // both keys.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null")
            val types = bundle.getStringArray("types")
                ?: throw IllegalArgumentException("Required argument \"types\" is missing or null")
            return TPSubjectLandingFragmentArgs(title, types)
        }
    }
}
