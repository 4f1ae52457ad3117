/*
 * Describes the navigation from the PelviRen screen to the zoomable image view. It carries only
 * the image URL, which alone decides equality and the hash.
 */
package app.pelviren.internal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

public class PelviRenToZoomImageViewAction(
  public val imgUrl: String
) : NavDirections {
  public override val actionId: Int = R.id.action_PelviRenFragment_to_zoomImageViewFragment

  /**
   * Builds a new Bundle on every read, with the URL under the imgUrl key the destination reads.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("imgUrl", this.imgUrl)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PelviRenToZoomImageViewAction) return false

    if (this.imgUrl != other.imgUrl) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = imgUrl.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionPelviRenFragmentToZoomImageViewFragment(imgUrl=$imgUrl)"
}
