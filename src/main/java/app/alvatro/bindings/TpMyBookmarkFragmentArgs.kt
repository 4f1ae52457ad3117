/*
 * Holds the bookmark screen's title and course id and reads them from a Bundle under the keys
 * title and course_id. Each key is checked twice: a missing key and a null value both throw
 * IllegalArgumentException, and title is checked before course_id.
 */
package app.alvatro.bindings

import android.os.Bundle

import androidx.navigation.NavArgs

data class TpMyBookmarkFragmentArgs(
    val title: String,
    val courseId: String,
) : NavArgs {

    /** The bookmarked subject: its title and course id, as the bookmark screen names them. */
    val subjectName: String
        get() = title
    /**
     * subjectId returns courseId unchanged, just as subjectName returns title.
     */
    val subjectId: String
        get() = courseId

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TpMyBookmarkFragmentArgs {
            bundle.setClassLoader(TpMyBookmarkFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title") as? String
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("course_id")) {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }
            val courseId =
                bundle.getString("course_id") as? String
                    ?: throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
            // An empty string passes both checks, since only a missing key and a null value are
            // rejected.
            return TpMyBookmarkFragmentArgs(title, courseId)
        }
    }

    override fun toString(): String {
        return "TPMyBookMarkFragmentArgs(title=$title, courseId=$courseId)"
    }
}
