/*
 * Reads the four required navigation arguments of the notes dialog from a Bundle into an immutable
 * value. fromBundle checks the keys in a fixed order, notesTitle, questionNo, id and then
 * noteType. It throws IllegalArgumentException at the first key that is absent, or, for the string
 * arguments, present but mapped to null.
 */
package app.ui.base3

import android.os.Bundle
import androidx.navigation.NavArgs

public data class NotesDialogFragmentArgs(
    @JvmField
    public val notesTitle: String,
    @JvmField
    public val questionNo: Int,
    @JvmField
    public val id: String,
    @JvmField
    public val noteType: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NotesDialogFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = NotesDialogFragmentArgs::class.java.classLoader
            val __validate__notesTitle = bundle.containsKey("notesTitle")
            val notesTitle: String
            if (__validate__notesTitle) {
                // A key mapped to null still counts as present, so it needs its own null check and
                // its own message.
                notesTitle = bundle.getString("notesTitle") ?:
                        throw IllegalArgumentException("Argument \"notesTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"notesTitle\" is missing and does not have an android:defaultValue")
            }
            val __validate__questionNo = bundle.containsKey("questionNo")
            val questionNo: Int
            if (__validate__questionNo) {
                // An int can't be null, so only presence is checked; a stored value of another
                // type reads as 0.
                questionNo = bundle.getInt("questionNo")
            } else {
                throw IllegalArgumentException("Required argument \"questionNo\" is missing and does not have an android:defaultValue")
            }
            val __validate__id = bundle.containsKey("id")
            val id: String
            if (__validate__id) {
                id = bundle.getString("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __validate__noteType = bundle.containsKey("noteType")
            val noteType: String
            if (__validate__noteType) {
                noteType = bundle.getString("noteType") ?:
                        throw IllegalArgumentException("Argument \"noteType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"noteType\" is missing and does not have an android:defaultValue")
            }
            return NotesDialogFragmentArgs(
                notesTitle = notesTitle,
                questionNo = questionNo,
                id = id,
                noteType = noteType,
            )
        }
    }
}
