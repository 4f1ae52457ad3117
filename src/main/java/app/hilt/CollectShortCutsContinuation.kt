/*
 * Suspends collecting the view model's canCreate flow, copying each emitted value onto the Create
 * button's enabled state.
 */
package app.hilt

import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortCutFragment
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel

suspend fun TpCreateShortCutFragment.collectShortCuts() {
    (getViewModel() as TpCreateShortcutViewModel).canCreate.collect {
        binding?.btnCreate?.isEnabled = it
    }
}
