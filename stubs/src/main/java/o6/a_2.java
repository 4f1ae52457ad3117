// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt (a merged class
// implementing many small library interfaces): factory of a service interface from a binder.
package o6;

public interface a_2 {
    Object f(android.os.IBinder binder);
}
