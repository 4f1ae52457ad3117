package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import testconfig.SelectionState;

/**
 * Allocates instances by invoking a static method with the class to allocate and a constructor id.
 */
public final class StaticMethodIntAllocator extends SelectionState {

    public final Method method;
    public final int constructorId;

    public StaticMethodIntAllocator(int constructorId, Method method) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocate(Class t) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(t);
        // A null receiver works only because the method is static. The stored id goes in as the
        // second argument, boxed to Integer.
        return method.invoke(null, t, constructorId);
    }
}
