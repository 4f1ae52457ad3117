package mo;

/**
 * The query seen as a statement with a LIMIT; i_2 is the query that implements it.
 */
public interface f_2 extends l_2 {
}
