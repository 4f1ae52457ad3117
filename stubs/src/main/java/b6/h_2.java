// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): transcoder of a decoded resource (pass-through).
package b6;

public interface h_2 {
    e6.h0_2 g(e6.h0_2 resource, b6.j_2 options);
}
