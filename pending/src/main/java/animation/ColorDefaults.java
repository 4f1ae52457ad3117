/*
 * Re-exports five theme color tokens (primary, secondary, tertiary, error and background) as
 * static constants, so callers can reach them through this class.
 */
package animation;

import app.theme.ThemeValue;
import app.tokens.ThemeTokens;

public abstract class ColorDefaults {
    public static final ThemeValue primary = ThemeTokens.PRIMARY;
    public static final ThemeValue secondary = ThemeTokens.SECONDARY;
    public static final ThemeValue tertiary = ThemeTokens.TERTIARY;
    public static final ThemeValue error = ThemeTokens.ERROR;
    public static final ThemeValue background = ThemeTokens.BACKGROUND;
}
