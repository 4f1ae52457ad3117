// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): marker interface of a coroutine context element.
package ap;

public interface g_2 {
}
