/*
 * Holds a fixed array of thirteen integer attribute identifiers in a shared static field.
 */
package app.widget.attrs;

public abstract class WidgetAttrs {
  public static final int[] attrs = {16843071, 16843072, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802, 2130968980, 2130968981, 2130968983, 2130968984, 2130968986};
}
