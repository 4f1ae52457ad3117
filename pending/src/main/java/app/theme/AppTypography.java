/*
 * Holds one shared default text style, built once at class load from a text style spec that uses
 * the standard font weight and the default font family.
 */
package app.theme;

import animation.TypeScale;

import com.google.android.gms.internal.measurement.f3_2;

import font.FontFamilies;
import font.FontWeightSpec;

import text.TextStyleSpec;

public abstract class AppTypography {
    
    
    public static final TypeScale defaultTextStyle =
        new TypeScale(null, new TextStyleSpec(0L,
            f3_2.y(16), FontWeightSpec.standard,
            FontFamilies.defaultFamily, f3_2.x(0.5), null, f3_2.y(24),
            4128601), null, null, 32255);
}
