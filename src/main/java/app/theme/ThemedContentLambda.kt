/*
 * Wraps composable content so that invoking it applies ThemedSurface, with checked as the dark
 * flag and enabled switching on dynamic colors.
 */
package app.theme

import androidx.compose.runtime.Composable

class ThemedContentLambda(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() = AppTheme.ThemedSurface(isDark = checked, useDynamic = enabled, content = content)
}
