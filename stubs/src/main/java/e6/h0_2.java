// Stand-in for an R8-renamed image library type used only by app/dialog/DialogHelper.kt: a decoded
// resource.
package e6;

public interface h0_2 {
}
