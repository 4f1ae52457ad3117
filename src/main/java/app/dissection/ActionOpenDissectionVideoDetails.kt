/*
 * Navigation action that opens dissection video details, passing one Dissection under the key
 * dissectionItem.
 */
package app.dissection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import java.io.Serializable

data class ActionOpenDissectionVideoDetails(val dissectionItem: Dissection) : NavDirections {
  override val actionId: Int = R.id.action_open_dissection_video_details

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The Dissection class is checked by reflection each time arguments is read. Parcelable is
      // chosen over Serializable, and a class that is neither makes this getter throw
      // UnsupportedOperationException; the constructor itself never throws.
      if (Parcelable::class.java.isAssignableFrom(Dissection::class.java)) {
        result.putParcelable("dissectionItem", this.dissectionItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Dissection::class.java)) {
        result.putSerializable("dissectionItem", this.dissectionItem as Serializable)
      } else {
        throw UnsupportedOperationException(Dissection::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
