/*
 * Operators that link a condition to the one before it in a set.
 */
package mo;

public enum LogicalOperator {
  AND,
  OR,
  NOT
}
