package mo;

/**
 * Runs a built query; Query.get passes itself here.
 */
public interface QueryExecutor {
  Object c(Query query);
}
