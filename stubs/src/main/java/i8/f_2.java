// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// of one crash report model; a is its shared instance.
package i8;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
