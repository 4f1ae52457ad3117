package mo;

/**
 * The query seen as a statement with ORDER BY terms; Query is the query that implements it.
 */
public interface OrderByQuery extends QueryPart {
}
