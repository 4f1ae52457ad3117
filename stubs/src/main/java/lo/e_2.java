// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an expression: a() its kind (7 a query, 8 an ordering term), b() the inner expression,
// e() its Java type, getName() its SQL name.
package lo;

public interface e_2 {
    int a();

    e_2 b();

    Class e();

    String getName();
}
