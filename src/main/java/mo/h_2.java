package mo;

/**
 * The query seen as a statement with ORDER BY terms; i_2 is the query that implements it.
 */
public interface h_2 extends l_2 {
}
