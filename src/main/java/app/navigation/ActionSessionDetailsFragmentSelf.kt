/*
 * Builds the navigation action that reopens the session-details destination on itself for another
 * session. It stores four values in a Bundle under the keys that
 * SessionDetailsFragmentArgs.fromBundle reads back. The arguments getter builds a fresh Bundle on
 * each access and picks Parcelable or Serializable storage per class at run time. equals, hashCode
 * and toString treat the list array by its content.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session
import java.io.Serializable

class ActionSessionDetailsFragmentSelf(
    val selectedItem: SessionsModel,
    val comeFrom: Session,
    val list: Array<SessionsModel>,
    val subId: String
) : NavDirections {

    override val actionId = R.id.action_sessionDetailsFragment_self

    /**
     * selectedItem and comeFrom each go in as Parcelable when their class implements Parcelable,
     * and otherwise as Serializable. A class that is neither makes every read of arguments throw
     * UnsupportedOperationException before any Bundle is returned.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            val assignableFrom = if (Parcelable::class.java.isAssignableFrom(SessionsModel::class.java)) true
            else if (Serializable::class.java.isAssignableFrom(SessionsModel::class.java)) false
            else throw UnsupportedOperationException("${SessionsModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.");

            when (assignableFrom) {
                true -> putParcelable("selectedItem", selectedItem as Parcelable)
                else -> putSerializable("selectedItem", selectedItem as Serializable)
            }

            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                putParcelable("comeFrom", comeFrom as Parcelable);
            } else {
                if (!Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    throw UnsupportedOperationException(
                        Session::class.java.getName()
                                + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }

                putSerializable("comeFrom", comeFrom as Serializable);
            }

            // The array is stored as a Parcelable array, and fromBundle reads it with
            // getParcelableArray and casts each element back to SessionsModel.
            putParcelableArray("list", list as Array<Parcelable>);
            putString("subId", subId);
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        } else if (other !is ActionSessionDetailsFragmentSelf) {
            return false;
        } else if (selectedItem != other.selectedItem) {
            return false;
        } else if (comeFrom !== other.comeFrom) {
            return false;
        } else if (!list.contentEquals(other.list)) {
            return false;
        } else if (subId != other.subId) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the four fields with factor 31 in declaration order. contentHashCode is used for
     * the array, so two directions whose fresh arrays hold equal elements, as SessionItemCallback
     * builds them, hash alike and compare equal.
     */
    override fun hashCode(): Int {
        var result = selectedItem.hashCode();
        result = (result * 31 + comeFrom.hashCode()) * 31 + list.contentHashCode();
        return result * 31 + subId.hashCode();
    }

    override fun toString(): String = buildString {
        append("ActionSessionDetailsFragmentSelf(")
        append("selectedItem=$selectedItem, ")
        append("comeFrom=$comeFrom, ")
        append("list=${list.contentToString()}, ")
        append("subId=$subId)")
    }
}
