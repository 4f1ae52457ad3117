/*
 * Carries the four arguments of one navigation step from the get-started subscription screen to
 * the subscription details screen. The action id names the destination, and the arguments getter
 * packs the fields into a Bundle under fixed keys. Equality, hashing and the text form all come
 * from the same four fields, so two actions with equal values compare and hash alike.
 */
package app.subscription3

import android.os.Bundle
import com.zentatra.medace.R
import androidx.navigation.NavDirections

class GetStartedToSubscriptionDetailsAction(
    val title: String,
    val comeFrom: Int,
    val selectedSubscriptionPackage: Int,
    val selectedProgram: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_getStartedWithSubscriptionFragment_to_subscriptionDetailsFragment

    /**
     * Builds a new Bundle on every read, and a reader must use these same key strings to get the
     * values back.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("comeFrom", this.comeFrom)
        result.putInt("selectedSubscriptionPackage", this.selectedSubscriptionPackage)
        result.putString("selectedProgram", this.selectedProgram)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetStartedToSubscriptionDetailsAction

        if (title != other.title) return false
        if (comeFrom != other.comeFrom) return false
        if (selectedSubscriptionPackage != other.selectedSubscriptionPackage) return false
        if (selectedProgram != other.selectedProgram) return false

        return true
    }

    public override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, wrapping silently on Int
        // overflow: with title hash 5, comeFrom 1, package 2 and program hash 3 the result is
        // ((5*31+1)*31+2)*31+3 = 149981.
        var result = title.hashCode()
        result = 31 * result + comeFrom
        result = 31 * result + selectedSubscriptionPackage
        result = 31 * result + selectedProgram.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionGetStartedWithSubscriptionFragmentToSubscriptionDetailsFragment(title=" +
                "$title, comeFrom=$comeFrom, selectedSubscriptionPackage=$selectedSubscriptionPackage" +
                ", selectedProgram=$selectedProgram)"
    }
}
