// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): a condition (left operand, operator, right operand).
package lo;

public final class d_2 {
    public final Object left;
    public final m_2 operator;
    public final Object right;

    public d_2(Object left, m_2 operator, Object right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
    }
}
