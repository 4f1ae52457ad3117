package mo;

/**
 * The query seen as a statement with WHERE conditions; Query is the query that implements it.
 */
public interface WhereQuery extends QueryPart {
}
