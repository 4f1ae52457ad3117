package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Colours, type sizes and spacing of the Compose screens (AppTheme).

val LightPrimary = Color(0xFF1E5BD7)
val LightSecondary = Color(0xFFF28C28)
val DarkPrimary = Color(0xFF8AB4F8)
val DarkSecondary = Color(0xFFFFB870)

val PrimaryTextColor = Color(0xFF1C1C1E)
val SecondaryTextColor = Color(0xFF464646)
val CaptionTextColor = Color(0xFF8E8E93)

val TitleFontSize = 18.sp
val TitleLineHeight = 24.sp
val BodyFontSize = 14.sp
val BodyLineHeight = 20.sp
val CaptionFontSize = 12.sp
val CaptionLineHeight = 16.sp

/** Spacing of the Compose screens, larger on tablets. */
class AppDimensions(
    val paddingSmall: Dp,
    val paddingMedium: Dp,
    val paddingLarge: Dp
)

val PhoneDimensions = AppDimensions(paddingSmall = 4.dp, paddingMedium = 8.dp, paddingLarge = 16.dp)
val TabletDimensions = AppDimensions(paddingSmall = 6.dp, paddingMedium = 12.dp, paddingLarge = 24.dp)

/** The app colours of the light theme (AppColors.lightScheme). */
val LightAppColors: AppColors = object : AppColors() {}

/** The app colours of the dark theme (AppColors.darkScheme). */
val DarkAppColors: AppColors = object : AppColors() {}
