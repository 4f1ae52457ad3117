/*
 * Navigation directions from the account screen to the policy screen, carrying a StaticPages value
 * and a fixed origin code of 1002. On every read, arguments checks at runtime whether StaticPages
 * implements Parcelable or Serializable and stores the page type with the matching call. It throws
 * if the type implements neither. Equality and hashing combine the origin code and the page type.
 */
package app.account.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.StaticPages
import java.io.Serializable

class AccountToPolicyAction(
    val staticPageType: StaticPages
) : NavDirections {

    /**
     * The value is fixed for every instance and is not a constructor parameter, so the policy
     * screen always receives 1002 from this action.
     */
    val comeFrom: Int = 1002
    override val actionId: Int = R.id.action_accountFragment_to_policyFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("comeFrom", this.comeFrom)
            // Parcelable is checked first, so a type that implements both interfaces is stored
            // with putParcelable. Enums implement Serializable, so an enum takes the second
            // branch.
            if (Parcelable::class.java.isAssignableFrom(StaticPages::class.java)) {
                result.putParcelable("staticPageType", this.staticPageType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StaticPages::class.java)) {
                result.putSerializable("staticPageType", this.staticPageType as Serializable)
            } else {
                // Reached only when StaticPages implements neither interface, so the failure
                // surfaces when the arguments are first read during navigation.
                throw UnsupportedOperationException(StaticPages::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountToPolicyAction) {
            return false
        }
	else if (this.comeFrom != other.comeFrom) {
            return false
        }
        // The page type is compared with ==, which calls its equals.
        return staticPageType == other.staticPageType
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.comeFrom
        result = 31 * result + (this.staticPageType.hashCode())
        return result
    }

    override fun toString(): String = buildString {
        append("ActionAccountFragmentToPolicyFragment(")
        append("comeFrom=")
        append(this@AccountToPolicyAction.comeFrom)
        append(", ")
        append("staticPageType=")
        append(this@AccountToPolicyAction.staticPageType)
        append(')')
    }
}
