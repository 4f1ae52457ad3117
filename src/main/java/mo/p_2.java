package mo;

/**
 * The query seen as a statement with WHERE conditions; i_2 is the query that implements it.
 */
public interface p_2 extends l_2 {
}
