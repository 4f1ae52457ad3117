package mo;

/**
 * The query seen as an UPDATE statement; i_2 is the query that implements it.
 */
public interface n_2 extends l_2 {
}
