// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// of one crash report model; a is its shared instance.
package i8;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
