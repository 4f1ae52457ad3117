/*
 * Immutable holder for a button's four color values stored as longs. It compares and hashes them
 * field by field, so two instances with matching colors count as equal.
 */
package animation;

import app.graphics.ColorValues;

import com.brightcove.player.analytics.BundleArgsChecker;

public final class ContentColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ContentColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContentColors)) {
            return false;
        }
        ContentColors contentColors = (ContentColors) obj;
        return ColorValues.sameColor(this.containerColor, contentColors.containerColor) && ColorValues.sameColor(this.contentColor, contentColors.contentColor) && ColorValues.sameColor(this.disabledContainerColor, contentColors.disabledContainerColor) && ColorValues.sameColor(this.disabledContentColor, contentColors.disabledContentColor);
    }

    @Override
    public final int hashCode() {
        int hashSeed = ColorValues.HASH_SEED;
        return Long.hashCode(this.disabledContentColor) + BundleArgsChecker.hashLongCombine(this.disabledContainerColor, BundleArgsChecker.hashLongCombine(this.contentColor, Long.hashCode(this.containerColor) * 31, 31), 31);
    }
}
