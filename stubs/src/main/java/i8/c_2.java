// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// of one crash report model; a is its shared instance.
package i8;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
