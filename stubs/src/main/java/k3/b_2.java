// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): listener of a position in microseconds.
package k3;

public interface b_2 {
    void j(long value);
}
