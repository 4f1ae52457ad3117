/*
 * Builds a query in place: each builder call stores into a field and returns this or a node tied
 * to this query, and get() passes the whole object to the executor t. Conditions go into the
 * ordered set v through m(), which returns an o_2 whose chaining appends to the same set. Joins go
 * into w through h(). g() derives the set of model types the query touches, once, from A for
 * SELECT or from the keys of y for INSERT, UPDATE and UPSERT, while f() sets those types directly.
 * The model s is cast to jo.f_2 to look up a type per class.
 */
package mo;

import java.util.Objects;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Query implements uo.c_2, lo.a_2, lo.i_2, lo.e_2, QueryPart, SelectQuery, LimitQuery, OrderByQuery, DeleteQuery, UpdateQuery, WhereQuery {
  /**
   * Expressions that g() scans when the type is SELECT.
   */
  public Set A;
  public boolean u;
  public QueryExecutor t;
  /**
   * Integer stored by i(); null until then.
   */
  public Integer B;
  public LinkedHashSet<lo.e_2> x;
  public final jo.e_2 s;
  /**
   * Set to 1 by l().
   */
  public int D;
  /**
   * Scratch set of model types built by f() or g() before being merged into z.
   */
  public LinkedHashSet C;
  /**
   * Cached result of g(); once non-null, g() returns it without rescanning.
   */
  public LinkedHashSet z;
  public final QueryType r;
  /**
   * Starts empty, so the first m() call gets a null operator.
   */
  public LinkedHashSet v = new LinkedHashSet();
  public LinkedHashSet w = null;
  /**
   * Expression-to-value map filled by l(); g() reads its keys for INSERT, UPDATE and UPSERT.
   */
  public LinkedHashMap<lo.e_2, Object> y = null;

  public Query(QueryType type, jo.e_2 model, QueryExecutor executor) {
    this.r = type;
    this.s = model;
    this.t = executor;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Query)) {
      return false;
    }
    Query other = (Query) obj;
    QueryType type = this.r;
    QueryType otherType = other.r;
    // The model s, executor t, type sets z and C, and D take no part in equality or the hash.
    return type == otherType && this.u == other.u && Objects.equals(this.A, other.A) && Objects.equals(this.y, other.y) && Objects.equals(this.w, other.w) && Objects.equals(this.v, other.v) && Objects.equals(this.x, other.x) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(this.B, other.B) && Objects.equals(null, null);
  }

  @Override
  public final int a() {
    return 7;
  }

  @Override
  public final lo.e_2 b() {
    return null;
  }

  @Override
  public final Class e() {
    return Query.class;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.r, Boolean.valueOf(this.u), this.A, this.y, this.w, this.v, this.x, null, null, this.B, null});
  }

  /**
   * Looks up the model type of each class, replaces C with them and merges them into z. With no
   * classes z is still created empty, so a later g() returns an empty set without scanning.
   */
  public final void f(Class... classes) {
    this.C = new LinkedHashSet();
    for (Class cls : classes) {
      this.C.add(((jo.f_2) this.s).b(cls));
    }
    if (this.z == null) {
      this.z = new LinkedHashSet();
    }
    this.z.addAll(this.C);
  }

  public final Set g() {
    no.d_2 function;
    jo.l_2 type;
    jo.l_2 ownerType;
    // The scan runs only while z is null; after the first call, or after f(), the stored set is
    // returned as is.
    if (this.z == null) {
      this.C = new LinkedHashSet();
      int ordinal = this.r.ordinal();
      // Ordinal 0 (SELECT) reads A; ordinals 1 to 3 (INSERT, UPDATE, UPSERT) read the keys of y;
      // any other type scans nothing.
      Set set = ordinal != 0 ? (ordinal == 1 || ordinal == 2 || ordinal == 3) ? this.y.keySet() : Collections.emptySet() : this.A;
      Iterator it = set.iterator();
      while (it.hasNext()) {
        lo.e_2 expression = (lo.e_2) it.next();
        // An lo.b_2 wrapper is replaced by its inner expression r before the checks below.
        if (expression instanceof lo.b_2) {
          expression = ((lo.b_2) expression).r;
        }
        if (expression instanceof jo.a_2) {
          ownerType = ((jo.c_2) ((jo.a_2) expression)).w;
          this.C.add(ownerType);
        } else if ((expression instanceof no.d_2) && (function = (no.d_2) expression) != null) {
          Iterator it2 = function.j().iterator();
          while (it2.hasNext()) {
            Object next = it2.next();
            if (next instanceof jo.a_2) {
              ownerType = ((jo.c_2) ((jo.a_2) next)).w;
              this.C.add(ownerType);
            } else {
              if (next instanceof Class) {
                type = ((jo.f_2) this.s).b((Class) next);
              } else {
                type = null;
              }
              if (type != null) {
                this.C.add(type);
              }
            }
          }
        }
      }
      if (this.z == null) {
        this.z = new LinkedHashSet();
      }
      // z is kept even when empty, so an empty scan is not repeated on the next call.
      if (!this.C.isEmpty()) {
        this.z.addAll(this.C);
      }
    }
    return this.z;
  }

  @Override
  public final Object get() {
    return this.t.c(this);
  }

  @Override
  public final String getAlias() {
    return null;
  }

  @Override
  public final String getName() {
    return "";
  }

  /**
   * The class's model type supplies its t as the table name. A Join equal to one already in w
   * (same table, INNER, same conditions) is not added again, but the new object is still returned.
   */
  public final Join h(Class entityClass) {
    String tableName = ((jo.d_2) ((jo.f_2) this.s).b(entityClass)).t;
    Join join = new Join(this, tableName);
    if (this.w == null) {
      this.w = new LinkedHashSet();
    }
    this.w.add(join);
    return join;
  }

  public final Query i(int i) {
    this.B = Integer.valueOf(i);
    return this;
  }

  /**
   * Duplicate expressions collapse in the set and keep their first position.
   */
  public final lo.i_2 j(lo.e_2 expression) {
    if (this.x == null) {
      this.x = new LinkedHashSet();
    }
    this.x.add(expression);
    return this;
  }

  /**
   * getClass() throws NullPointerException on a null expression before anything is stored. A
   * repeated expression overwrites its value but keeps its first position in y.
   */
  public final void l(lo.e_2 expression, Object value) {
    expression.getClass();
    if (this.y == null) {
      this.y = new LinkedHashMap();
    }
    this.y.put(expression, value);
    this.D = 1;
  }

  /**
   * Same as j() for several expressions, added in argument order.
   */
  public final lo.i_2 k(lo.e_2... expressions) {
    if (this.x == null) {
      this.x = new LinkedHashSet();
    }
    this.x.addAll(Arrays.asList(expressions));
    return this;
  }

  public final o_2 m(lo.d_2 condition) {
    if (this.v == null) {
      this.v = new LinkedHashSet();
    }
    // The first condition gets no operator and later ones get AND; calling m(c1) then m(c2) stores
    // [c1, AND c2].
    LogicalOperator operator = this.v.size() > 0 ? LogicalOperator.AND : null;
    Set set = this.v;
    o_2 element = new o_2(this, set, condition, operator);
    set.add(element);
    return element;
  }

  @Override
  public final Query u() {
    return this;
  }
}
