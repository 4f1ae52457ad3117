/*
 * Holds a fixed array of four integer attribute identifiers in a shared static field.
 */
package app.theme.attrs;

public abstract class PaletteAttrs {
  public static final int[] attrs = {2130968865, 2130968866, 2130968867, 2130968868};
}
