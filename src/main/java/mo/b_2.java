package mo;

/**
 * The query seen as a DELETE statement; i_2 is the query that implements it.
 */
public interface b_2 extends l_2 {
}
