/*
 * Builds the navigation action that puts a TpUser under the key "faculty" and a showAll flag,
 * which defaults to true, into a new Bundle each time arguments is read.
 */
package app.belrito.fragments

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.TpUser
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionIxviNorToFilter(val faculty: TpUser, val showAll : Boolean = true) : NavDirections {
    override val actionId: Int get() = R.id.action_faculty_connect_to_filter

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared TpUser class, not on the instance, so the same branch
        // runs every time; if TpUser is neither Parcelable nor Serializable, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(TpUser::class.java)) {
            result.putParcelable("faculty", faculty as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TpUser::class.java)) {
            result.putSerializable("faculty", faculty as Serializable)
        } else {
            throw UnsupportedOperationException(TpUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showAll", showAll)
        return result
    }

    override fun toString(): String {
        return "ActionIxviNorToFilter(faculty=$faculty, showAll=$showAll)"
    }
}
