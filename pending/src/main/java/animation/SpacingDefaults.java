/*
 * Re-exports SizeTokens.SPACING as a single float constant named defaultSpacing.
 */
package animation;

import app.tokens.SizeTokens;

public abstract class SpacingDefaults {
    public static final float defaultSpacing = SizeTokens.SPACING;
}
