/*
 * Describes navigation from the PelteTix screen to the bookmark screen, carrying a bookmark type
 * and an optional array of program strings as arguments. Equality, hashing and toString compare or
 * print the array by content, so actions built from separate but equal arrays match.
 */
package app.peltetix.components

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.BookMarksType
import java.io.Serializable
import java.util.Arrays

class MyBookmarkNavAction(
  val type: BookMarksType,
  val programsList: Array<String>?
) : NavDirections {
  @get:IdRes
  override val actionId: Int get() {
    return R.id.action_pelteTixFragment_to_myBookmarkFragment
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch is picked from BookMarksType's class, not from the value, so every call takes the
    // same one; a type that is neither Parcelable nor Serializable makes every read of arguments
    // throw.
    if (Parcelable::class.java.isAssignableFrom(BookMarksType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookMarksType::class.java)) {
      result.putSerializable("type", this.type)
    } else {
      throw UnsupportedOperationException(BookMarksType::class
          .java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putStringArray("programsList", this.programsList)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MyBookmarkNavAction) return false
    if (this.type != other.type) return false
    if(!Arrays.equals(this.programsList, other.programsList)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    // A null array adds 0, which agrees with Arrays.equals treating two null arrays as equal.
    result = 31 * result + (if(programsList!=null) Arrays.hashCode(programsList) else 0)
    return result
  }

  override fun toString(): String =
    "ActionPelteTixFragmentToMyBookmarkFragment(type=${type}, programsList=${programsList.contentToString()})"
}
