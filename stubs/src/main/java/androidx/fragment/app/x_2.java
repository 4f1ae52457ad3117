// Stand-in for an R8-merged exception class (not part of androidx.fragment): thrown as x_2(12) by the
// default branch of an exhaustive switch (the role of kotlin.NoWhenBranchMatchedException) in belrozo's
// repository/bos/webhook/ShortcutActionType.java; learn's app/fenleto/StringKey.java extends it through
// the (String, int) constructor. kind tells the merged variants apart.
package androidx.fragment.app;

public class x_2 extends RuntimeException {

    public final int kind;

    public x_2(int kind) {
        super();
        this.kind = kind;
    }

    public x_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
