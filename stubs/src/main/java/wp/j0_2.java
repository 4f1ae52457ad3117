// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a mode value
// (0 or 1).
package wp;

public final class j0_2 {
    public final int mode;

    public j0_2(int mode) {
        this.mode = mode;
    }
}
