package collectors

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.navigation.OpenVideoPlayer
import app.navigation.OpenVideoPlayerById
import app.navigation.OpenWebPage
import app.navigation.OpenWebPageAction
import filters.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts on the events a screen's view model emits while the fragment is added: a destination
 * (session list, web page, video player) is opened, a message is shown as a short toast.
 * [kind] names the screen's event stream (4: session details).
 */
class FragmentCollector(private val fragment: Fragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!fragment.isAdded) return
        when (value) {
            is NavDirections -> ViewUtils.navigate(fragment, value)
            is OpenWebPage -> ViewUtils.navigate(fragment, OpenWebPageAction(value))
            is OpenVideoPlayerById -> ViewUtils.navigate(fragment, OpenVideoPlayer(value.videoId, false))
            is String -> if (value.isNotEmpty()) {
                Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
