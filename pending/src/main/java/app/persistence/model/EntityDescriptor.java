/*
 * Describes a mapped entity. One constructor starts an empty descriptor; the other copies an
 * existing one, reassigns each attribute's owner to the copy, rejects any attribute that is not a
 * BaseProperty and derives the identifier attributes. The copy's attribute sets are frozen, and it
 * gets a default instance supplier when none is set.
 */
package app.persistence.model;

import androidx.compose.ui.platform.e0_2;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public final class EntityDescriptor extends AbstractDescriptor {
    
    public EntityDescriptor(final Class javaClass, final String entityName) {
        
        this.javaClass = javaClass;
        // Attributes are kept sorted by a comparator built from this descriptor; child attributes
        // keep insertion order.
        this.attributes = new TreeSet<>(new e0_2(this, 8));
        this.entityName = entityName;
        new LinkedHashSet<>();
        this.childAttributes = new LinkedHashSet<>();
    }
    
    
    /**
     * Copies the given descriptor and makes this copy the owner of its attributes.
     * @param source the descriptor to copy
     */
    public EntityDescriptor(final EntityDescriptor source) {
        
        this.javaClass = source.javaClass;
        this.mappedClass = source.mappedClass;
        this.entityName = source.entityName;
        this.catalogName = source.catalogName;
        this.parent = source.parent;
        this.schemaName = source.schemaName;
        this.tableName = source.tableName;
        this.sizeSpec = source.sizeSpec;
        this.valueSupplier = source.valueSupplier;
        this.abstractType = source.abstractType;
        
        this.identifiable = source.identifiable;
        this.cacheEnabled = source.cacheEnabled;
        this.readOnly = source.readOnly;
        this.mapped = source.mapped;
        
        LinkedHashSet<SqlAttribute> attributes = new LinkedHashSet<>();
        LinkedHashSet<SqlAttribute> identifierAttrs = new LinkedHashSet<>();
        
        for (SqlAttribute attribute : (Set<SqlAttribute>) source.attributes) {
            if (attribute instanceof BaseProperty) {
                ((BaseProperty) attribute).owner = this;
                attributes.add(attribute);
                if (((BaseProperty) attribute).identifier) identifierAttrs.add(attribute);
            } else {
                throw new UnsupportedOperationException();
            }
        }
        this.attributes = Collections.unmodifiableSet(attributes);
        this.identifierAttributes = Collections.unmodifiableSet(identifierAttrs);
        // Only a single identifier fills identifierAttribute; with two identifier columns, or
        // none, this constructor leaves it unassigned.
        if (identifierAttrs.size() == 1) {
            this.identifierAttribute = identifierAttrs.iterator().next();
        }
        for (AttributeType attrType : (Set<AttributeType>) source.childAttributes) {
            if (attrType instanceof BaseProperty) {
                ((BaseProperty) attrType).owner = this;
            } else {
                throw new UnsupportedOperationException();
            }
        }
        // Unlike attributes, child attributes are kept in a mutable copy.
        this.childAttributes = new LinkedHashSet<>(source.childAttributes);
        if (this.valueSupplier == null) {
            // The default supplier makes instances of javaClass through its no-argument
            // constructor.
            this.valueSupplier = new ProviderFactory(this);
        }
    }
    
}
