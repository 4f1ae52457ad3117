// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a crash report
// model class an encoder is registered for.
package i8;

public final class s_2 {
}
