/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle. It needs one Int and three
 * non-null strings, and fromBundle throws IllegalArgumentException at the first key that is
 * missing or holds null.
 */
package bookmark

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookMarkBottomSheetArgs(
    val question: Int,
    val id: String,
    val pBlockId: String,
    val courseId: String,
) : NavArgs {
    @Suppress("unused", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): BookMarkBottomSheetArgs {
            // The class loader is set before any key is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(BookMarkBottomSheetArgs::class.java.classLoader)
            if (bundle.containsKey("question").not()) {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            // getInt gives 0 for an absent key, so the containsKey check above is what makes
            // "question" required.
            val q = bundle.getInt("question")
            val i = if (bundle.containsKey("id")) {
                bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val p = if (bundle.containsKey("pBlockId")) {
                bundle.getString("pBlockId")
                    ?: throw IllegalArgumentException("Argument \"pBlockId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pBlockId\" is missing and does not have an android:defaultValue")
            }
            // The courseId property is read from the key "course_id", not "courseId", so callers
            // must put it under that name.
            val c = if (bundle.containsKey("course_id")) {
                bundle.getString("course_id")
                    ?: throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }
            return BookMarkBottomSheetArgs(q, i, p, c)
        }
    }
}
