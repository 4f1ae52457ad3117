/*
 * Joins the attribute and attribute-type views into one property type.
 */
package app.persistence.model;

public interface ManagedType extends SqlAttribute, AttributeType {


}
