/*
 * Marker type for mapped types, adding nothing beyond SqlColumn.
 */
package app.persistence.model;

import expression.SqlColumn;

public interface EmbeddableType extends SqlColumn {

}
