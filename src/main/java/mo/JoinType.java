package mo;

/**
 * Join kinds; Join only ever sets INNER in this code.
 */
public enum JoinType {
  INNER,
  LEFT,
  RIGHT,
  CROSS
}
