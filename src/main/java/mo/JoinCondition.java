/*
 * A join ON condition that keeps a reference to its owning Query. Its a() appends AND conditions
 * to the same join set. e() switches to the query's WHERE set through Query.m, and get() runs the
 * whole query.
 */
package mo;

import java.util.Set;

public final class JoinCondition extends ChainedCondition implements QueryPart, lo.i_2, uo.c_2, lo.a_2 {
  public final Query u;

  public JoinCondition(Query query, Set set, lo.d_2 condition, LogicalOperator operator) {
    super(set, condition, operator);
    this.u = query;
  }

  @Override
  public final Object b(Set set, lo.d_2 condition) {
    return new JoinCondition(this.u, set, condition, LogicalOperator.AND);
  }

  @Override
  public final Query u() {
    return this.u;
  }

  @Override
  public final String getAlias() {
    // getClass() throws NullPointerException when the query is null; otherwise the alias is always
    // null.
    u().getClass();
    return null;
  }

  @Override
  public final Object get() {
    return u().get();
  }

  public final o_2 e(lo.d_2 condition) {
    return u().m(condition);
  }
}
