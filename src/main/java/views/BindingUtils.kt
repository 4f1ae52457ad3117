package views

import android.view.View
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

/**
 * View lookup for hand-built bindings, and the teardown of a player view kept in a binding.
 */
object BindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    /** Stops the player held by a binding before the binding is dropped. */
    @JvmStatic
    fun releaseBindings(player: MedAceVideoPlayer) {
        player.pausePlayback()
    }
}
