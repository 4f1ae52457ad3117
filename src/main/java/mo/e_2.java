package mo;

/**
 * Join kinds; d_2 only ever sets INNER in this code.
 */
public enum e_2 {
  INNER,
  LEFT,
  RIGHT,
  CROSS
}
