package mo;

import java.util.Set;

/**
 * Join condition tied to a query; conditions chained from it always use AND.
 */
public final class c_2 extends a_2 implements l_2, lo.i_2, uo.c_2, lo.a_2 {
  public final i_2 u;

  public c_2(i_2 query, Set set, lo.d_2 condition, g_2 operator) {
    super(set, condition, operator);
    this.u = query;
  }

  @Override
  public final Object b(Set set, lo.d_2 condition) {
    return new c_2(this.u, set, condition, g_2.AND);
  }

  @Override
  public final i_2 u() {
    return this.u;
  }

  @Override
  public final String getAlias() {
    // Throws NullPointerException when no query is set; the alias is always null.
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
