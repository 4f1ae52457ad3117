// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): function from a task to its result.
package g8;

public interface d_2 {
    Object apply(Object task);
}
