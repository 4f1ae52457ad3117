/*
 * Navigation directions from the dissection video details screen to the subscription details
 * screen. Only the title comes from the caller. comeFrom, selectedSubscriptionPackage and
 * selectedProgram are fixed in init, so instances differ only by title. Every read of arguments
 * builds a new Bundle that holds all four values.
 */
package app.dissection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ToSubscriptionDetailsAction(val title: String) : NavDirections {
    /**
     * These three values are assigned once in init and never change afterwards.
     */
    val comeFrom : Int
    val selectedSubscriptionPackage : Int
    val selectedProgram : String
    override val actionId: Int get() {
        return R.id.action_DissectionVideoDetailsFragment_to_subscriptionDetailsFragment
    }

    /**
     * The key names must match the names the destination reads. A new Bundle is built on each
     * access, so changing one does not affect later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
            result.putString("title", this.title)
            result.putInt("comeFrom", this.comeFrom)
            result.putInt("selectedSubscriptionPackage", this.selectedSubscriptionPackage)
            result.putString("selectedProgram", this.selectedProgram)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSubscriptionDetailsAction) return false
        if (title != other.title) return false
        if (comeFrom != other.comeFrom) return false
        if (selectedSubscriptionPackage != other.selectedSubscriptionPackage) return false
        if (selectedProgram != other.selectedProgram) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Folds each field into the hash with the usual multiplier of 31, using the same fields
        // that equals compares.
        result = 31 * result + comeFrom
        result = 31 * result + selectedSubscriptionPackage
        result = 31 * result + selectedProgram.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDissectionVideoDetailsFragmentToSubscriptionDetailsFragment(" +
                "title=$title, " +
                "comeFrom=$comeFrom, " +
                "selectedSubscriptionPackage=$selectedSubscriptionPackage, " +
                "selectedProgram=$selectedProgram" +
                ")"
    }

    /**
     * Fixed values for every instance. Changing them alters the Bundle and equality of every
     * action built here.
     */
    init {
        this.comeFrom = 2784
        this.selectedSubscriptionPackage = 2786
        this.selectedProgram = "BS"
    }
}
