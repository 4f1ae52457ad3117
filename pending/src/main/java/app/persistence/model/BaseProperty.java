/*
 * Mutable base for column-backed properties: public fields hold the mapping settings, and the
 * final methods derive naming, type and identity from name, javaClass and owner. Subclasses and
 * descriptors fill the fields directly. Equality and hashing depend on owner, so reassigning owner
 * changes how a property compares.
 */
package app.persistence.model;

import access.PropertyAccessor;
import access.TypeConverter;

import app.util.func.ValueSupplier;

import common.ComponentUtils;

import expression.AbstractProperty;

import java.util.Arrays;
import java.util.Set;

import schema.ColumnModifier;
import schema.SizeSpec;

public abstract class BaseProperty extends AbstractProperty implements ManagedType {
    
    public Class<?> fieldClass;
    public String columnName;
    public int length;
    public String alias;
    public Class<?> javaClass;
    public String name;
    public ValueSupplier defaultSupplier;
    public Set<ColumnModifier> enumValues;
    public String tableName;
    public SizeSpec sizeSpec;
    public Class<?> elementType;
    public boolean optional;
    public boolean nullable;
    public boolean updatable;
    /**
     * Used by toString and by equals and hashCode; toString expects it to be an
     * AbstractDescriptor.
     */
    public EmbeddableType owner;
    public ValueSupplier keySupplier;
    public boolean insertable;
    public int scale;
    public int typeCode;
    public boolean versioned;
    
    public int order;
    
    public PropertyAccessor javaType;
    public PropertyAccessor rawType;
    public PropertyAccessor columnType;
    public Set<Object> pendingAttributes;
    public TypeConverter typeConverter;
    public int modifiers;
    public boolean unique;
    public boolean identifier;
    public ValueSupplier valueSupplier;
    public Integer persistedSize;
    public boolean lazy;
    public boolean embedded;
    
    
    @Override
    public final String toString() {
        // Without an owner the bare name is returned; with an owner whose entityName is Person and
        // a name of age, the result is Person.age.
        if (this.owner == null) {
            return this.name;
        }
        String entityName = ((AbstractDescriptor) this.owner).entityName;
        return entityName + '.' + this.name;
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final int getTypeKind() {
        // The same constant is returned for every property, whatever its javaClass.
        return 4;
    }
    
    public final boolean hasModifiers() {
        // True when any modifier bit is set; zero means none.
        return modifiers != 0;
    }
    
    @Override
    public final Class<?> getJavaType() {
        return this.javaClass;
    }
    
    /**
     * {@inheritDoc}
     * <div>Two properties are <code>equal</code> if and only if they have the same
     * {@link #getName name}, the same Java class and the same owning type.</div>
     */
    @Override
    public final boolean equals(final Object o) {
        boolean result = false;
        if (o instanceof BaseProperty) {
            BaseProperty that = (BaseProperty) o;
            result = ComponentUtils.objectsEqual(this.name, that.name)
                && ComponentUtils.objectsEqual(this.javaClass, that.javaClass)
                && ComponentUtils.objectsEqual(this.owner, that.owner);
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal properties hash alike; a
        // property held in a hashed set must not get a new owner while it is there.
        return Arrays.hashCode(new Object[] {this.name, this.javaClass, this.owner});
    }

}
