package mo;

/**
 * The query seen as a SELECT statement; i_2 is the query that implements it.
 */
public interface m_2 extends l_2 {
}
