// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): comparison and logic operators of conditions.
package lo;

public enum m_2 {
    EQUAL,
    NOT_EQUAL,
    LESS_THAN,
    LESS_THAN_OR_EQUAL,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL,
    IN,
    NOT_IN,
    LIKE,
    NOT_LIKE,
    BETWEEN,
    IS_NULL,
    NOT_NULL,
    AND,
    OR,
    NOT
}
