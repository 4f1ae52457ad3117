// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a shared
// action selected by kind.
package d6;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
