/*
 * Allocator that never creates anything: allocate always throws UnsupportedOperationException
 * naming the requested class.
 */
package app.reflect;

import testconfig.SelectionState;

/**
 * Allocator that always fails.
 */
public final class UnsupportedAllocator extends SelectionState {

    @Override
    public final Object allocate(Class t) {
        throw new UnsupportedOperationException("Cannot allocate " + t + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
