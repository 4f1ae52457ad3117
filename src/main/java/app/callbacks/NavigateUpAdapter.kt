/*
 * Turns a no-argument function into AppBarConfiguration's navigate-up listener, using the
 * function's result as the handled flag. It exposes the wrapped function so that equality and
 * hashing follow that function.
 */
package app.callbacks

class NavigateUpAdapter(val delegate: Function0<Any?>, val kind: Int, ) : androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {
    override fun onNavigateUp(): Boolean {
        // A null result throws NullPointerException and any non-Boolean result throws
        // ClassCastException.
        return delegate.invoke() as Boolean
    }

    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && other is kotlin.jvm.internal.FunctionAdapter) {
            delegate == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

}
