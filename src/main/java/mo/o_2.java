/*
 * A condition in a query's WHERE set v, created by Query.m. Its a() appends an AND condition to
 * that same set, and get() runs the owning query.
 */
package mo;

import java.util.Set;

public final class o_2 extends ChainedCondition implements QueryPart, lo.i_2 {
  public final Query u;

  public o_2(Query query, Set set, lo.d_2 condition, LogicalOperator operator) {
    super(set, condition, operator);
    this.u = query;
  }

  @Override
  public final Object b(Set set, lo.d_2 condition) {
    return new o_2(this.u, set, condition, LogicalOperator.AND);
  }

  @Override
  public final Query u() {
    return this.u;
  }

  @Override
  public final String getAlias() {
    u().getClass();
    return null;
  }

  @Override
  public final Object get() {
    return u().get();
  }
}
