/*
 * Color constants for the app theme, stored as packed Compose color longs, plus light and dark
 * color schemes built once in the static initializer. The dark scheme swaps the neutral pair that
 * the light scheme uses and takes its own muted and accent colors.
 */
package app.theme;

import palette.Neutrals;

public abstract class AppColors {
    
    /*
     * Lights
     */
    public static final long lightPrimary = androidx.compose.ui.graphics.ColorKt.Color(4291869951L);
    public static final long lightSecondary = androidx.compose.ui.graphics.ColorKt.Color(4284895396L);
    public static final long lightSurface = androidx.compose.ui.graphics.ColorKt.Color(4291609308L);
    
    public static final long lightContainer = androidx.compose.ui.graphics.ColorKt.Color(4284441448L);
    /**
     * Same value as lightContainer.
     */
    public static final long lightOutline = androidx.compose.ui.graphics.ColorKt.Color(4284441448L);
    
    /*
     * Darks
     */
    public static final long darkPrimary = androidx.compose.ui.graphics.ColorKt.Color(4284636017L);
    public static final long darkSurface = androidx.compose.ui.graphics.ColorKt.Color(4280295716L);
    
    public static final long darkContainer = androidx.compose.ui.graphics.ColorKt.Color(4292665318L);
    
    /**
     * Java requires this static final field to be assigned exactly once, and the static block does
     * that.
     */
    public static final ColorScheme lightScheme;
    
    public static final ColorScheme darkScheme;
    
    static {
        // Palette entries that no field keeps
        androidx.compose.ui.graphics.ColorKt.Color(4293900488L);
        androidx.compose.ui.graphics.ColorKt.Color(4286403168L);
        // These locals feed only the two schemes below and are not exposed as fields.
        long lightAccentDark = androidx.compose.ui.graphics.ColorKt.Color(4278528628L);
        long lightAccent = androidx.compose.ui.graphics.ColorKt.Color(4278280691L);
        long darkAccent = androidx.compose.ui.graphics.ColorKt.Color(4281891583L);
        long darkAccentLight = androidx.compose.ui.graphics.ColorKt.Color(4287936767L);
        long lightMuted = androidx.compose.ui.graphics.ColorKt.Color(4284771970L);
        long darkMuted = androidx.compose.ui.graphics.ColorKt.Color(4294441469L);
        
        lightScheme =
            new ColorScheme(Neutrals.light, Neutrals.dark,
                lightMuted,
                lightAccent, lightAccentDark);
        
        // Mirrors the light scheme's argument order, with Neutrals.dark first and Neutrals.light
        // second.
        darkScheme =
            new ColorScheme(Neutrals.dark, Neutrals.light,
                darkMuted,
                darkAccent, darkAccentLight);
    }
}
