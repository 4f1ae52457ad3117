// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): parser of one animation value from a JSON reader at a scale.
package dd;

public interface h_2 {
    Object i(t5.b_2 reader, float scale) throws t5.a_2;
}
