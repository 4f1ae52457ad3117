package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import testconfig.SelectionState;

/**
 * Allocates instances by invoking a static method with the class to allocate and {@code Object.class}.
 */
public final class StaticMethodObjectAllocator extends SelectionState {

    public final Method method;

    public StaticMethodObjectAllocator(Method method) {
        this.method = method;
    }

    @Override
    public final Object allocate(Class t) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(t);
        // A null receiver works because the method is static. Object.class is always the second
        // argument, whatever class is requested.
        return method.invoke(null, t, Object.class);
    }
}
