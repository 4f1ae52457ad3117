// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an attribute: w is the entity type that declares it, D whether it is the key.
package jo;

public class c_2 implements a_2, lo.e_2 {
    public final String name;
    public final Class type;
    public l_2 w;
    public boolean D;

    public c_2(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public lo.e_2 b() {
        return null;
    }

    @Override
    public Class e() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }
}
