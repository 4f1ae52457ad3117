/*
 * Holds the five required string arguments of the topic details screen and rebuilds them from a
 * navigation Bundle. fromBundle reads title, block_id, category, subject_title and chapter_title
 * in that order. It throws IllegalArgumentException at the first key that is missing or null, so a
 * partial bundle never yields an instance. Bundle keys are snake_case while the properties are
 * camelCase, so renaming one side means updating the matching key string here.
 */
package app.prinovex

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of PrinoVexDetailsFragment
 *
 * @property title Topic title
 * @property blockId Block id
 * @property category Block category
 * @property subjectTitle Topic subject
 * @property chapterTitle Topic chapter
 */
data class PrinoVexDetailsFragmentArgs(
    @JvmField val title: String,
    val blockId: String,
    val category: String,
    val subjectTitle: String,
    val chapterTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrinoVexDetailsFragmentArgs {
            // Set before any read, so classes stored in the bundle resolve through this class's
            // loader.
            bundle.classLoader = PrinoVexDetailsFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val blockId: String
            if (bundle.containsKey("block_id")) {
                // The elvis throw performs the same null check that title does with an explicit
                // if.
                blockId = bundle.getString("block_id") ?: throw IllegalArgumentException(
                    "Argument \"block_id\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            val category: String
            if (bundle.containsKey("category")) {
                category = bundle.getString("category") ?: throw IllegalArgumentException(
                    "Argument \"category\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val subjectTitle: String
            if (bundle.containsKey("subject_title")) {
                subjectTitle = bundle.getString("subject_title") ?: throw IllegalArgumentException(
                    "Argument \"subject_title\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"subject_title\" is missing and does not have an android:defaultValue")
            }

            val chapterTitle: String
            if (bundle.containsKey("chapter_title")) {
                chapterTitle = bundle.getString("chapter_title") ?: throw IllegalArgumentException(
                    "Argument \"chapter_title\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"chapter_title\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all five values are non-null. For example, a bundle whose
            // chapter_title is null reads the first four keys and then throws at the last check.
            return PrinoVexDetailsFragmentArgs(
                title, blockId, category, subjectTitle, chapterTitle
            )
        }
    }
}
