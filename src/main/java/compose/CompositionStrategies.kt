package compose

import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Composition strategies used for ComposeViews that are placed inside fragments and views.
 */
object CompositionStrategies {
    /** The platform default: the composition is disposed when the view leaves the window. */
    @JvmField
    val DEFAULT: ViewCompositionStrategy = ViewCompositionStrategy.Default
}
