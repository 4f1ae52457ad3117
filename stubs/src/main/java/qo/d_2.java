// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): the list-item writer a statement part hands to the SQL builder. kind 1 writes an
// assignment's value as a parameter, kind 2 writes a selected expression.
package qo;

import java.util.Map;

import app.db.mapping.n0_2;

public final class d_2 implements n0_2.a {
    public final Object owner;
    public final f2.e_2 context;
    public final int kind;

    public d_2(Object owner, f2.e_2 context, int kind) {
        this.owner = owner;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void a(n0_2 builder, Object item) {
        if (kind == 1) {
            Map.Entry entry = (Map.Entry) item;
            context.e((lo.e_2) entry.getKey(), entry.getValue());
        } else {
            context.b(item);
        }
    }
}
