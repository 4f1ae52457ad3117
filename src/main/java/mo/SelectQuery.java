package mo;

/**
 * The query seen as a SELECT statement; Query is the query that implements it.
 */
public interface SelectQuery extends QueryPart {
}
