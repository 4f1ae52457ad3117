// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// of one crash report model; a is its shared instance.
package i8;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }
}
