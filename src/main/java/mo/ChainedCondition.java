/*
 * A condition node that belongs to a set shared with the other nodes of its chain. a() asks the
 * subclass to build the next node through b(), adds it to that same set and returns it. Equality
 * and hashing look only at operator and condition.
 */
package mo;

import java.util.Objects;

import java.util.Arrays;
import java.util.Set;

public abstract class ChainedCondition {
  public final lo.d_2 t;
  public final LogicalOperator s;
  /**
   * Set shared by the whole chain; a() adds each new node here.
   */
  public final Set r;

  public ChainedCondition(Set set, lo.d_2 condition, LogicalOperator operator) {
    this.r = set;
    this.t = condition;
    this.s = operator;
  }

  public abstract Object b(Set set, lo.d_2 condition);

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ChainedCondition)) {
      return false;
    }
    ChainedCondition other = (ChainedCondition) obj;
    LogicalOperator operator = this.s;
    // The set r is left out, so nodes with equal operator and condition compare equal even when
    // they sit in different sets.
    return Objects.equals(operator, other.s) && Objects.equals(this.t, other.t);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.s, this.t});
  }

  public final Object a(lo.d_2 condition) {
    Set set = this.r;
    Object element = b(set, condition);
    set.add(element);
    return element;
  }
}
