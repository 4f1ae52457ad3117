/*
 * Waits 200 ms in the calling coroutine, then calls AppUtils.showKeyboard with the fragment's
 * context and the view.
 */
package app.navigation2

import android.view.View
import api2.AppUtils
import com.zentatra.medace.ui.tpsearch.SearchFragment
import kotlinx.coroutines.delay

suspend fun hideKeyboardDelayed(fragment: SearchFragment, view: View) {
        delay(200)
        AppUtils.showKeyboard(fragment.requireContext(), view)
    }
