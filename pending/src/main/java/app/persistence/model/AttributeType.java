/*
 * Column and schema object type that builds attribute descriptors, either from a managed type or
 * from any object.
 */
package app.persistence.model;

import expression.AttributeDescriptor;
import expression.SqlColumn;
import expression.SqlSchemaObject;

public interface AttributeType extends SqlColumn, SqlSchemaObject {
    
    AttributeDescriptor createForDescriptor(ManagedType type);
    
    AttributeDescriptor createForObject(Object obj);
    
}
