// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): float interpolation function.
package gq;

public interface n_2 {
    float k(float input);
}
