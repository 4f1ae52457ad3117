/*
 * Named catalog of mapped types, indexed by both the Java class and the mapped class of each
 * descriptor into a read-only map. Lookups fail with TypeNotFoundException, and equality compares
 * the name and the distinct set of types.
 */
package app.persistence.model;

import collection.TypeMap;

import common.ComponentUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import schema.TypeNotFoundException;

public final class TypeRegistry implements TypeCatalog {
    
    public final String name;
    public final Map<Class<?>, EmbeddableType> typesByClass;
    
    public TypeRegistry(final String name, final Set<EmbeddableType> entities) {
        this.name = name;
        
        final TypeMap mutableMap = new TypeMap();
        for (EmbeddableType entity : entities) {
            // Each entity goes in under two keys, so one type can appear twice among the map
            // values.
            mutableMap.register(((AbstractDescriptor) entity).javaClass, entity);
            mutableMap.register(((AbstractDescriptor) entity).mappedClass, entity);
        }
        
        this.typesByClass = Collections.unmodifiableMap(mutableMap);
    }
    
    /**
     * Duplicates from the two keys collapse into one entry, because the set drops repeated equal
     * types.
     */
    public final LinkedHashSet<EmbeddableType> getAllTypes() {
        
        // The set keeps the order in which the map returns its values.
        return new LinkedHashSet<>(this.typesByClass.values());
    }
    
    public final EmbeddableType requireType(final Class<?> javaClass) {
        EmbeddableType type = this.typesByClass.get(javaClass);
        if (type == null) {
            throw new TypeNotFoundException();
        }
        return type;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj instanceof TypeRegistry) {
            TypeRegistry that = (TypeRegistry) obj;
            return ComponentUtils.objectsEqual(this.name, that.name)
                && this.getAllTypes().equals(that.getAllTypes());
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.name, this.typesByClass});
    }
    
    @Override
    public final String toString() {
        // For example, a registry named main shows as main, then a colon, then the list of
        // registered classes.
        return this.name + " : " + this.typesByClass.keySet().toString();
    }
}
