/*
 * Defines the app's Material 3 color schemes, its text styles and composition locals for app
 * colors and dimensions. ThemedSurface ties these together: it picks a Material scheme, then nests
 * the dimension provider, the color provider and MaterialTheme, so content can read all three from
 * one call. Dark mode follows the system setting unless isDark is passed.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zentatra.medace.R
import api2.AppUtils
import filters.ViewUtils
import v0.TertiaryColors

object AppTheme {
    val darkColors = darkColorScheme(
        primary = DarkPrimary,
        secondary = DarkSecondary,
        tertiary = TertiaryColors.b
    )

    val lightColors = lightColorScheme(
        primary = LightPrimary,
        secondary = LightSecondary,
        tertiary = TertiaryColors.c
    )

    /**
     * These are static locals, so a read is not tracked; supplying a new value recomposes the
     * whole provided subtree. Outside any provider, reads fall back to PhoneDimensions and
     * LightAppColors.
     */
    val LocalAppDimensions = staticCompositionLocalOf {
        PhoneDimensions
    }

    val LocalAppColors = staticCompositionLocalOf {
        LightAppColors
    }

    /**
     * Uses the body font size and line height, so it differs from bodyStyle only in weight 500,
     * the semi-bold font file, the primary text color and start alignment.
     */
    val headlineStyle = TextStyle(
        color = PrimaryTextColor,
        fontSize = BodyFontSize,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(ViewUtils.font(R.font.inter_semi_bold)),
        textAlign = TextAlign.Start,
        lineHeight = BodyLineHeight
    )

    val titleStyle = TextStyle(
        color = PrimaryTextColor,
        fontSize = TitleFontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(ViewUtils.font(R.font.inter_semi_bold)),
        lineHeight = TitleLineHeight
    )

    val bodyStyle = TextStyle(
        color = SecondaryTextColor,
        fontSize = BodyFontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(ViewUtils.font(R.font.inter_regular)),
        lineHeight = BodyLineHeight
    )

    val captionStyle = TextStyle(
        color = CaptionTextColor,
        fontSize = CaptionFontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(ViewUtils.font(R.font.inter_regular)),
        lineHeight = CaptionLineHeight
    )

    /**
     * The isDark default is read at each call, so a change in the system theme recomposes with the
     * other palette.
     */
    @Composable
    fun ThemedSurface(
        isDark: Boolean = isSystemInDarkTheme(),
        useDynamic: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // A dynamic scheme needs both useDynamic and Android 12 (S) or newer, since the dynamic
        // scheme functions exist only there. For example, useDynamic = true on API 30 with isDark
        // = false falls through to lightColors.
        val colors = when {
            useDynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (isDark) dynamicDarkColorScheme(context)
                else dynamicLightColorScheme(context)
            }

            isDark -> darkColors

            else -> lightColors
        }

        // The app palette follows only isDark, so it stays on the fixed dark or light set even
        // when the Material scheme is dynamic.
        val appColors = if (isDark) DarkAppColors else LightAppColors

        // isTablet is checked on every composition, but ProvideAppDimensions remembers the first
        // value. A later change in that result has no effect while this call stays in the
        // composition.
        ProvideAppDimensions(
            dimensions = if (AppUtils.isTablet(LocalContext.current)) TabletDimensions else PhoneDimensions,
            content = {
                ProvideAppColors(colors = appColors) {
                    MaterialTheme(colorScheme = colors, content = content)
                }
            }
        )
    }

    @Composable
    fun ProvideAppColors(
        colors: AppColors,
        content: @Composable () -> Unit
    ) {
        // Keeps the given colors until a different palette is passed in
        val colorPalette = remember(colors) { colors }

        CompositionLocalProvider(LocalAppColors provides colorPalette, content = content)
    }

    @Composable
    fun ProvideAppDimensions(
        dimensions: AppDimensions,
        content: @Composable () -> Unit
    ) {
        // Keeps the dimensions given on the first composition
        val appDimensions = remember { dimensions }

        CompositionLocalProvider(LocalAppDimensions provides appDimensions, content = content)
    }
}
