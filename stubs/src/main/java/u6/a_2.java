// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): reader of a stream position from a seek point.
package u6;

public interface a_2 {
    long d(z8.l_2 point);
}
