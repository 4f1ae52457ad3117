package v0

import androidx.compose.ui.graphics.Color

/**
 * The tertiary colours of the app's Compose colour schemes: b for the dark scheme, c for the
 * light one (the names the theme imports).
 */
object TertiaryColors {
    val b = Color(0xFF7FD4C1)
    val c = Color(0xFF00796B)
}
