/*
 * Supplies button size and padding constants, and resolves a button's four content colors inside a
 * composer group. Callers use a bit mask to choose which colors come from theme tokens.
 */
package animation;

import app.graphics.ColorValues;
import app.layout.Padding;
import app.slots.Composer;
import app.slots.SlotComposer;
import app.tokens.ButtonTokens;

public abstract class ButtonDefaults {
    public static final Padding ContentPadding;
    public static final Padding SmallContentPadding;
    public static final float MinWidth = 58;
    public static final float MinHeight = 40;

    static {
        // Regular padding is 24 horizontally and 8 vertically. The small variant keeps the
        // vertical 8 but halves the horizontal value to 12. Horizontal values go in the first and
        // third positions.
        float horizontal = 24;
        float vertical = 8;
        ContentPadding = new Padding(horizontal, vertical, horizontal, vertical);
        float smallHorizontal = 12;
        SmallContentPadding = new Padding(smallHorizontal, vertical, smallHorizontal, vertical);
        float elevation = ButtonTokens.CONTAINER_ELEVATION;
    }

    /**
     * Each set bit in defaultsMask replaces a caller value, or a zero, with a token color. Bit 1
     * sets the container, bit 2 the content, bit 4 the disabled container at alpha 0.12, and bit 8
     * the disabled content at alpha 0.38. For example, mask 5 resolves the container and the
     * disabled container and leaves the other two at 0.
     */
    public static ContentColors colors(long containerColor, Composer composer, int defaultsMask) {
        SlotComposer slotComposer = (SlotComposer) composer;
        slotComposer.startGroup(-339300779);
        long resolvedContainerColor = (defaultsMask & 1) != 0 ? ColorLookup.resolve(20, slotComposer) : containerColor;
        long contentColor = (defaultsMask & 2) != 0 ? ColorLookup.resolve(ButtonTokens.CONTENT_COLOR, slotComposer) : 0L;
        long disabledContainerColor = (defaultsMask & 4) != 0 ? ColorValues.withAlpha(ColorLookup.resolve(ButtonTokens.DISABLED_CONTAINER_COLOR, slotComposer), 0.12f) : 0L;
        long disabledContentColor = (defaultsMask & 8) != 0 ? ColorValues.withAlpha(ColorLookup.resolve(ButtonTokens.DISABLED_CONTENT_COLOR, slotComposer), 0.38f) : 0L;
        ContentColors contentColors = new ContentColors(resolvedContainerColor, contentColor, disabledContainerColor, disabledContentColor);
        slotComposer.endGroup(false);
        return contentColors;
    }
}
