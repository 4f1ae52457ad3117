// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): int mapping function.
package h9;

public interface g_2 {
    int c(int value);
}
