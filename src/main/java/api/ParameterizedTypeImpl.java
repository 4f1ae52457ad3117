package api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// Parameterized retrofit2.Call with the given type arguments
public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type rawType = retrofit2.Call.class;
    public final Type[] typeArguments;

    /**
     * The array is stored as given, so later writes to it show up in getActualTypeArguments().
     */
    public ParameterizedTypeImpl(Type[] types) {
        this.typeArguments = types;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        // A null owner means retrofit2.Call is reported as a top-level type.
        return null;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }
}
