package app.callbacks

/**
 * Adapts a no-argument function into a navigate-up callback and exposes that function as its
 * delegate.
 */
class NavigateUpAdapter(val delegate: ip.a_2, val kind: Int, ) : u3.c_2, kotlin.jvm.internal.g_2 {
    override fun onNavigateUp(): Boolean {
        // The wrapped function must return a Boolean, otherwise this cast throws
        // ClassCastException.
        return delegate.invoke() as Boolean
    }

    override fun getFunctionDelegate(): wo.a_2 {
        return delegate
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is u3.c_2 && other is kotlin.jvm.internal.g_2) {
            delegate == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes by the wrapped function so that adapters equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        return delegate.hashCode()
    }

}
