/*
 * Carries the chosen chapter and the full chapter list to the draft-plan filter sheet and rebuilds
 * both from a Bundle. `fromBundle` reads `selectedChapter` first, then `chapters`. Either key
 * being missing or null stops it with IllegalArgumentException before the object is built. Because
 * `chapters` is an array, equality, hashing and `toString` compare and print its elements rather
 * than the array reference. As a result, two instances built from equal chapter lists are equal.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.studyplan.response.Chapter
import java.io.Serializable

class ViewDraftPlanFilterBottomSheetArgs(
    val selectedChapter: Chapter,
    val chapters: Array<Chapter>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewDraftPlanFilterBottomSheetArgs {
            // The class loader must be set before any read so that the Chapter values can be
            // unmarshalled.
            bundle.setClassLoader(ViewDraftPlanFilterBottomSheetArgs::class.java.classLoader)
            val __selectedChapter : Chapter?
            if (bundle.containsKey("selectedChapter")) {
                if (Parcelable::class.java.isAssignableFrom(Chapter::class.java) ||
                        Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
                    __selectedChapter = bundle.get("selectedChapter") as Chapter?
                } else {
                    throw UnsupportedOperationException(Chapter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedChapter == null) {
                    throw IllegalArgumentException("Argument \"selectedChapter\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedChapter\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __chapters : Array<Chapter>?
            if (bundle.containsKey("chapters")) {
                // Chapters are read as a Parcelable array, so here each stored element must be a
                // Parcelable.
                val __array = bundle.getParcelableArray("chapters")
                __chapters = if (__array != null) {
                    // The elements are copied into a new typed array one by one, because the
                    // returned array is typed as Parcelable, not Chapter. Any element that is not
                    // a Chapter throws ClassCastException. An empty stored array gives an empty
                    // `chapters` array.
                    Array(__array.size) { __array[it] as Chapter }
                } else {
                    throw IllegalArgumentException("Argument \"chapters\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chapters\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return ViewDraftPlanFilterBottomSheetArgs(__selectedChapter, __chapters)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewDraftPlanFilterBottomSheetArgs) return false

        if (selectedChapter != other.selectedChapter) return false
        // `contentEquals` compares elements in order, so the same chapters in a different order
        // are not equal.
        if (!chapters.contentEquals(other.chapters)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedChapter.hashCode()
        // For example, a selected-chapter hash of 2 and a content hash of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + chapters.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ViewDraftPlanFilterBottomSheetArgs(selectedChapter=$selectedChapter, " +
                "chapters=${chapters.contentToString()})"
    }
}
