// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// of one crash report model; a is its shared instance.
package i8;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
