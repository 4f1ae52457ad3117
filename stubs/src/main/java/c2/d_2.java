// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a support
// helper; n checks that a slot is set.
package c2;

public final class d_2 {
    private d_2() {
    }

    public static void n(Object value) {
        if (value == null) {
            throw new NullPointerException("Expected a non-null value");
        }
    }
}
