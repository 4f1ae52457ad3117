/*
 * Navigation directions for R.id.action_open_tp_search_from_learn that carry fixed arguments:
 * came_from is TP, action_url is learn and program is null.
 */
package app.velrefen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class OpenTpSearchFromLearnAction : NavDirections {
    val cameFrom: String = "TP"

    override val actionId: Int
        get() = R.id.action_open_tp_search_from_learn

    val actionUrl = "learn"

    val program: String? = null

    /**
     * A new Bundle is built on each read, so changing one returned Bundle leaves later reads
     * untouched.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("came_from", this.cameFrom)
            result.putString("action_url", this.actionUrl)
            result.putString("program", this.program)
            return result
        }


    /**
     * All three fields are constants, so any two instances compare equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenTpSearchFromLearnAction) return false
        if (this.cameFrom != other.cameFrom) return false
        if (this.actionUrl != other.actionUrl) return false
        if (this.program != other.program) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cameFrom.hashCode()
        result = 31 * result + actionUrl.hashCode()
        // The null program adds 0, which makes the hash 31 * (31 * hash(TP) + hash(learn)).
        result = 31 * result + (program?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ActionOpenTpSearchFromLearn(cameFrom=$cameFrom, actionUrl=$actionUrl, program=$program)"
}
