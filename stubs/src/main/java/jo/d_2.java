// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an entity type: t is its table name, z its attributes.
package jo;

import java.util.LinkedHashSet;
import java.util.Set;

public class d_2 implements l_2 {
    public final String t;
    public final Set<a_2> z = new LinkedHashSet<>();

    public d_2(String t) {
        this.t = t;
    }
}
