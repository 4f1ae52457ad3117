// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): a function call expression (kind 4); j() gives its arguments.
package no;

import java.util.Arrays;
import java.util.List;

import lo.e_2;

public final class d_2 implements e_2 {
    public final String name;
    private final Class type;
    private final Object[] arguments;

    public d_2(String name, Class type, Object... arguments) {
        this.name = name;
        this.type = type;
        this.arguments = arguments;
    }

    public List<Object> j() {
        return Arrays.asList(arguments);
    }

    @Override
    public int a() {
        return 4;
    }

    @Override
    public e_2 b() {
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
