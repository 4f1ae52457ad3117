// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): supplier of a seek map.
package s5;

public interface a0_2 {
    z8.v_2 h();
}
