// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): encoder configuration that registers an encoder per class.
package je;

public interface a_2 {
}
