/*
 * Immutable holder for a single float size, fixed at construction.
 */
package app.theme;

public final class SizeDp {

    public final float value;
    
    public SizeDp(final float value) {
        this.value = value;
    }
}
