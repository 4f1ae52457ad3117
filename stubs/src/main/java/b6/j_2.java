// Stand-in for an R8-renamed image library type used only by app/dialog/DialogHelper.kt: the
// decode options of a resource.
package b6;

public final class j_2 {
}
