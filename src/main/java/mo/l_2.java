package mo;

/**
 * Anything that can return the query it belongs to.
 */
public interface l_2 {
  i_2 u();
}
