package mo;

/**
 * Query.g depends on the ordinal order of the first four constants.
 */
public enum QueryType {
  SELECT,
  INSERT,
  UPDATE,
  UPSERT,
  DELETE,
  TRUNCATE,
  MERGE
}
