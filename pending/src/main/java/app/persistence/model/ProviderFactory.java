/*
 * Value supplier with two modes chosen by the constructor: kind 0 builds new entity instances, and
 * kind 1 hands back a mapping supplier.
 */
package app.persistence.model;

import app.db.mapping.MappingDescriptor;
import app.db.mapping.MappingSupplier;

import app.util.func.ValueSupplier;

public final class ProviderFactory implements ValueSupplier {
    
    public final int kind;
    public final Object source;
    
    public ProviderFactory(final MappingDescriptor value) {
        kind = 1;
        source = new MappingSupplier(value);
    }
    
    public ProviderFactory(final EntityDescriptor value) {
        kind = 0;
        source = value;
    }
    
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                EntityDescriptor value = (EntityDescriptor)source;
                try {
                    // Each call makes a fresh instance through the no-argument constructor;
                    // checked reflection failures come back wrapped in a RuntimeException.
                    return value.javaClass.newInstance();
                } catch (InstantiationException | IllegalAccessException error) {
                    throw new RuntimeException(error);
                }
            default:
                MappingSupplier supplier = (MappingSupplier)source;
                // Any other kind returns the same stored supplier on every call.
                return supplier;
        }
    }
    
}
