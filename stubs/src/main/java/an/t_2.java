// Stand-in for an R8-merged helper class: x(value) is the String cast Coil's SVG decoder applies to
// the "coil#css" request parameter (a CSS value must be a String or absent). logindash only names the
// type (a constructor marker), which needs no members.
package an;

public final class t_2 {
    private t_2() {
    }

    /** Returns the value as a String; fails on any other type. */
    public static String x(Object value) {
        return (String) value;
    }
}
