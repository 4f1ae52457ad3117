// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a flag
// holder; a is read to make sure the flags are initialised.
package rb;

public final class c2_2 {
    public static final c2_2 a = new c2_2();

    private c2_2() {
    }
}
