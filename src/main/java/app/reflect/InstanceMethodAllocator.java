/*
 * Allocator that runs the inherited checkInstantiable on the class, then calls the stored method
 * on the stored receiver with that class as the only argument and returns the result.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import testconfig.SelectionState;

/**
 * Allocates instances by invoking an instance method with the class to allocate.
 */
public final class InstanceMethodAllocator extends SelectionState {

    public final Method method;
    public final Object receiver;

    public InstanceMethodAllocator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object allocate(Class t) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(t);
        // Reflection errors reach the caller; an exception thrown inside the method arrives
        // wrapped in InvocationTargetException.
        return method.invoke(receiver, t);
    }
}
