/*
 * Holds the arguments for the chapter and topics filter sheet: an array of Chapters read back from
 * a Bundle under the key "list". fromBundle requires the key, rejects a null array and casts each
 * element to Chapters. equals and hashCode compare array contents, and equals accepts only this
 * exact class.
 */
package app.prinovex

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zentatra.medace.api.subjectDetails.Chapters

class ChapterAndTopicsFilterSheetArgs(
    val chapters: Array<Chapters>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != ChapterAndTopicsFilterSheetArgs::class.java) return false

        other as ChapterAndTopicsFilterSheetArgs

        if (!chapters.contentEquals(other.chapters)) return false

        return true
    }

    override fun hashCode(): Int {
        return chapters.contentHashCode()
    }

    override fun toString(): String =
            "ChapterAndTopicsFilterSheetArgs(list=${chapters.contentToString()})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChapterAndTopicsFilterSheetArgs {
            // Setting the class loader lets the Bundle unparcel Chapters objects with this class's
            // loader.
            bundle.classLoader = ChapterAndTopicsFilterSheetArgs::class.java.classLoader
            val __chapters : Array<Chapters>?
            if (bundle.containsKey("list")) {
                val chapters = bundle.getParcelableArray("list")
                __chapters = if (chapters != null) {
                    // An element that is not a Chapters fails here with a ClassCastException, not
                    // the IllegalArgumentException used for a missing or null list.
                    chapters.map{it as Chapters}.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            if (__chapters == null) {
                throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
            }
            return ChapterAndTopicsFilterSheetArgs(__chapters)
        }
    }
}
