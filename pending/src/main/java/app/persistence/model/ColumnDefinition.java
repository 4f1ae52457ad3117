/*
 * Concrete property built in one of two ways: from a Java class and a name, which also derives a
 * numeric code for primitive classes, or as a field-by-field copy of another definition. The
 * enum-valued modifiers can later be replaced through setValues.
 */
package app.persistence.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import schema.ColumnModifier;
import schema.SizeSpec;

public class ColumnDefinition extends BaseProperty {

    public ColumnDefinition (final Class<?> javaClass, final String name) {
        this.name = name;
        // The name is stored before this check, but a null class still ends construction with a
        // NullPointerException.
        Objects.requireNonNull(javaClass);
        this.javaClass = javaClass;
        // Codes of the primitive types; any other class keeps 0
        if (javaClass.isPrimitive()) {
            // For example, int.class gives 1 and boolean.class gives 4. Integer.class skips this
            // block, and void.class, though primitive, matches no branch, so both stay 0.
            if (javaClass == int.class) {
                typeCode = 1;
            } else if (javaClass == long.class) {
                typeCode = 2;
            } else if (javaClass == short.class) {
                typeCode = 3;
            } else if (javaClass == float.class) {
                typeCode = 5;
            } else if (javaClass == double.class) {
                typeCode = 6;
            } else if (javaClass == boolean.class) {
                typeCode = 4;
            } else if (javaClass == char.class) {
                typeCode = 7;
            } else if (javaClass == byte.class) {
                typeCode = 8;
            }
        }
    }
    
    public ColumnDefinition(ColumnDefinition source) {
        Integer getPersistedSize;
        // owner is not copied, so the new definition has no owner: toString gives the bare name,
        // and equals differs from a source that has an owner.
        javaType = source.javaType;
        modifiers = source.modifiers;
        // A null source set is replaced by an empty set, so the copy never holds a null
        // enumValues.
        Set<ColumnModifier> enumValuesModifier = source.enumValues;
        if (enumValuesModifier == null) {
            enumValuesModifier = Collections.emptySet();
        }
        this.enumValues = enumValuesModifier;
        javaClass = source.javaClass;
        alias = source.alias;
        sizeSpec = source.sizeSpec;
        tableName = source.tableName;
        columnName = source.columnName;
        length = source.length;
        fieldClass = source.fieldClass;
        // The same set instance is shared with the source, so changes made through either
        // definition show in both.
        pendingAttributes = source.pendingAttributes;
        typeConverter = source.typeConverter;
        optional = source.optional;
        versioned = source.versioned;
        unique = source.unique;
        identifier = source.identifier;
        nullable = source.nullable;
        updatable = source.updatable;
        insertable = source.insertable;
        lazy = source.lazy;
        embedded = source.embedded;
        // A size spec, when present, decides persistedSize; otherwise the source's own
        // persistedSize is carried over.
        SizeSpec getSize = source.sizeSpec;
        if (getSize != null ) {
            getPersistedSize = getSize.getPersistedSize();
        } else {
            getPersistedSize = source.persistedSize;
        }
        persistedSize = getPersistedSize;
        valueSupplier = source.valueSupplier;
        name = source.name;
        keySupplier = source.keySupplier;
        scale = source.scale;
        typeCode = source.typeCode;
        rawType = source.rawType;
        columnType = source.columnType;
        defaultSupplier = source.defaultSupplier;
        elementType = source.elementType;
        order = source.order;
    }
    
    public final void setValues(final ColumnModifier... values) {
        // EnumSet.copyOf needs at least one value here, so calling this with no arguments throws
        // IllegalArgumentException. The new set replaces the old one rather than adding to it.
        this.enumValues = EnumSet.copyOf(Arrays.asList(values));
    }
    
    
}
