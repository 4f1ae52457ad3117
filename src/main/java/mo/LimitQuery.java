package mo;

/**
 * The query seen as a statement with a LIMIT; Query is the query that implements it.
 */
public interface LimitQuery extends QueryPart {
}
