// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): an entity model that finds the type of an entity class (b).
package jo;

import java.util.HashMap;
import java.util.Map;

public class f_2 implements e_2 {
    private final Map<Class, l_2> types = new HashMap<>();

    public void register(Class entityClass, l_2 type) {
        types.put(entityClass, type);
    }

    public l_2 b(Class entityClass) {
        l_2 type = types.get(entityClass);
        if (type == null) {
            throw new IllegalArgumentException(entityClass + " is not contained in the model");
        }
        return type;
    }
}
