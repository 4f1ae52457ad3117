package host

import android.view.View

/**
 * A screen that hosts a web view and lends it its progress view while pages load.
 */
interface FragmentHost {
    fun getProgressBar(): View?
}
