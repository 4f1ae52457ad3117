// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// of one crash report model; a is its shared instance.
package i8;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
