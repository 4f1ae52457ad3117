// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an aliased expression; r is the expression behind the alias.
package lo;

public final class b_2 implements e_2 {
    public final e_2 r;
    public final String alias;

    public b_2(e_2 r, String alias) {
        this.r = r;
        this.alias = alias;
    }

    @Override
    public int a() {
        return r.a();
    }

    @Override
    public e_2 b() {
        return r;
    }

    @Override
    public Class e() {
        return r.e();
    }

    @Override
    public String getName() {
        return alias;
    }
}
