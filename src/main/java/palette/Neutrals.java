package palette;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The neutral colours of the Compose screens (Compose colour values): light surfaces and dark
 * text.
 */
public final class Neutrals {
    public static final long light = ColorKt.Color(0xFFFFFFFFL);

    public static final long dark = ColorKt.Color(0xFF1C1C1EL);

    private Neutrals() {
    }
}
