/*
 * Describes a join on a table name for its owning Query. The join type is always INNER, and its
 * conditions are kept in insertion order in d. Equality uses table name, type and conditions, but
 * not the query.
 */
package mo;

import java.util.Objects;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Join {
  public final String b;
  public final LinkedHashSet d;
  public final JoinType c;
  public final Query a;

  public Join(Query query, String tableName) {
    // No constructor takes another type, so every Join is INNER.
    JoinType joinType = JoinType.INNER;
    this.a = query;
    this.b = tableName;
    this.c = joinType;
    this.d = new LinkedHashSet();
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof Join)) {
      return false;
    }
    Join other = (Join) obj;
    String tableName = this.b;
    return Objects.equals(tableName, other.b) && Objects.equals(this.c, other.c) && Objects.equals(this.d, other.d);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.b, this.c, this.d});
  }

  /**
   * If an equal condition (null operator, equal condition) is already in d, the set keeps the old
   * node and the returned one is not stored.
   */
  public final JoinCondition a(lo.d_2 condition) {
    Set set = this.d;
    // The first join condition gets no operator; later ones chained through JoinCondition.b get AND.
    JoinCondition element = new JoinCondition(this.a, set, condition, null);
    set.add(element);
    return element;
  }
}
