package mo;

import java.util.Objects;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Join on one table, always INNER here. Equality ignores the query and compares table, type and
 * conditions.
 */
public final class d_2 {
  public final String b;
  public final LinkedHashSet d;
  public final e_2 c;
  public final i_2 a;

  public d_2(i_2 query, String tableName) {
    e_2 joinType = e_2.INNER;
    this.a = query;
    this.b = tableName;
    this.c = joinType;
    this.d = new LinkedHashSet();
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof d_2)) {
      return false;
    }
    d_2 other = (d_2) obj;
    String tableName = this.b;
    return Objects.equals(tableName, other.b) && Objects.equals(this.c, other.c) && Objects.equals(this.d, other.d);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.b, this.c, this.d});
  }

  public final c_2 a(lo.d_2 condition) {
    Set set = this.d;
    // The first join condition gets no operator; later ones chained through c_2.b get AND.
    c_2 element = new c_2(this.a, set, condition, null);
    set.add(element);
    return element;
  }
}
