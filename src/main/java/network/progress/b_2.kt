package network.progress

import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * The composition strategy of the checkout option sheets: t disposes the composition when the
 * view tree's lifecycle is destroyed.
 */
object b_2 {
    @JvmField
    val t: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
