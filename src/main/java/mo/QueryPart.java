package mo;

/**
 * Anything that can return the query it belongs to.
 */
public interface QueryPart {
  Query u();
}
