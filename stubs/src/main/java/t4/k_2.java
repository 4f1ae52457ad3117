// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a holder kept
// in a static field of DialogHelper.
package t4;

public final class k_2 {
}
