/*
 * Navigation action to the zoom-image screen that carries one image URL as its only argument.
 */
package app.mcq

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionMcqFragmentToZoomImageViewFragment(val imgUrl: String) : NavDirections {
    /**
     * Resolved id of the navigation graph action this direction fires.
     */
    override val actionId: Int = R.id.action_mcq_fragment_to_zoomImageViewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("imgUrl", this.imgUrl)
            return result
        }
}
