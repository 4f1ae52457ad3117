// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): supplier of a configuration flag value.
package rb;

public interface a2_2 {
    Object a();
}
