package mo;

/**
 * i_2.g depends on the ordinal order of the first four constants.
 */
public enum k_2 {
  SELECT,
  INSERT,
  UPDATE,
  UPSERT,
  DELETE,
  TRUNCATE,
  MERGE
}
