package mo;

/**
 * The query seen as a DELETE statement; Query is the query that implements it.
 */
public interface DeleteQuery extends QueryPart {
}
