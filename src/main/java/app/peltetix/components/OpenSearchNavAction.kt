/*
 * Describes navigation from the PelteTix screen to search, passing where the user came from, an
 * action URL and an optional program as string arguments; equals and hashCode use all three
 * values.
 */
package app.peltetix.components

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class OpenSearchNavAction(
  cameFrom: String,
  actionUrl: String,
  program: String?
) : NavDirections {
  val cameFrom: String

  val actionUrl: String

  val program: String?

  @get:IdRes
  override val actionId: Int get() {
    return R.id.action_open_search_from_peltetix
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    // The destination can only find these values under these exact keys; a null program is stored
    // as a null string rather than left out.
    result.putString("came_from", this.cameFrom)
    result.putString("action_url", this.actionUrl)
    result.putString("program", this.program)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenSearchNavAction) return false
    if (this.cameFrom != other.cameFrom) return false
    if (this.actionUrl != other.actionUrl) return false
    if (this.program != other.program) return false
    return true
  }

  override fun hashCode(): Int {
    var result = cameFrom.hashCode()
    result = 31 * result + actionUrl.hashCode()
    // A null program adds 0, so with program null the result is 31 * (31 * cameFrom.hashCode() +
    // actionUrl.hashCode()).
    result = 31 * result + (program?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionOpenSearchFromPeltetix(cameFrom=$cameFrom, actionUrl=$actionUrl, program=$program)"

  init {
    this.cameFrom = cameFrom
    this.actionUrl = actionUrl
    this.program = program
  }
}
