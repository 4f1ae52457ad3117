// Stand-in for compose-ui's LayoutKt.materializerOf as the lowered box code calls it (h): it takes
// the app's own modifier chain (ui.modifier), which has no compose node modifier to apply, so the
// node keeps the empty modifier.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import runtime.ComposerWrapper

object a_2 {
    @JvmStatic
    fun h(@Suppress("UNUSED_PARAMETER") modifier: ui.modifier.Modifier): (ComposerWrapper, Composer, Int) -> Unit =
        { _, _, _ -> }
}
