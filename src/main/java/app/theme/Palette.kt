package app.theme

/**
 * The app's default colour palette (the light scheme), handed out by DefaultSupplier id 22.
 */
object Palette {
    @JvmField
    val defaultPalette: ColorScheme = AppColors.lightScheme
}
