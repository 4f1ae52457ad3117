/*
 * Navigation directions from the account screen to plan details, carrying a title, an origin code,
 * a package number and a program name. The arguments getter puts these under fixed keys, and the
 * destination must read them back with the same names and types. equals, hashCode and toString
 * cover all four values, so two actions built from the same values compare equal and hash alike.
 */
package app.account.coroutines

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class AccountToPlanDetailsAction(
    val title: String,
    val comeFrom: Int,
    val selectedSubscriptionPackage: Int,
    val selectedProgram: String,
) : NavDirections {
    /**
     * The navigation graph resolves the target through this action ID, not through a destination
     * ID.
     */
    override val actionId: Int = R.id.action_account_to_plan_details

    /**
     * This is a getter rather than a stored Bundle, so each read returns a new Bundle and changes
     * to one never reach another.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putInt("comeFrom", this.comeFrom)
            result.putInt("selectedSubscriptionPackage", this.selectedSubscriptionPackage)
            result.putString("selectedProgram", this.selectedProgram)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountToPlanDetailsAction) {
            return false
        }
        else if (this.title != other.title) {
            return false
        }
        else if (this.comeFrom != other.comeFrom) {
            return false
        }
        else if (this.selectedSubscriptionPackage != other.selectedSubscriptionPackage) {
            return false
        }
        else if (this.selectedProgram != other.selectedProgram) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four fields in declaration order with a multiplier of 31; the two Int fields
        // are added directly, without hashing.
        var result = 0
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.comeFrom
        result = 31 * result + this.selectedSubscriptionPackage
        result = 31 * result + this.selectedProgram.hashCode()
        return result
    }

    /**
     * The label reads ActionAccountToPlanDetails, which differs from the class name; search logs
     * for that text.
     */
    override fun toString(): String = buildString {
        append("ActionAccountToPlanDetails(")
        append("title=")
        append(this@AccountToPlanDetailsAction.title)
        append(", ")
        append("comeFrom=")
        append(this@AccountToPlanDetailsAction.comeFrom)
        append(", ")
        append("selectedSubscriptionPackage=")
        append(this@AccountToPlanDetailsAction.selectedSubscriptionPackage)
        append(", ")
        append("selectedProgram=")
        append(this@AccountToPlanDetailsAction.selectedProgram)
        append(')')
    }
}
