package mo;

/**
 * The query seen as an UPDATE statement; Query is the query that implements it.
 */
public interface UpdateQuery extends QueryPart {
}
