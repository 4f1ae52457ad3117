/*
 * Writes statement text in two variants on top of the inherited gq.b_2 behaviour. Kind 0 replaces
 * p with a SELECT of the map's keys FROM DUAL followed by " val ". Kind 1 appends ";" after the
 * inherited v and routes l through that v. VendorTypeMapping uses kind 0 and DatabaseTypeMapping
 * uses kind 1.
 */
package app.db.dialect;

import java.util.Map;
import java.util.Set;

import app.db.mapping.SqlKeyword;
import app.db.mapping.n0_2;

public final class DualSelectFragment extends gq.b_2 {
    // Selects which dialect variant this instance implements.
    public int kind;

    public DualSelectFragment(int dialect) {
        super();
        kind = dialect;
    }

    public DualSelectFragment() {
        this(0);
    }

    /**
     * The argument is ignored; any value, null included, gives kind 1.
     */
    public DualSelectFragment(Object dialect) {
        this(1);
    }

    @Override
    public final void v(f2.e_2 context, Map params) {
        switch (kind) {
            case 1:
                super.v(context, params);
                ((n0_2) context.h).c(";", false);
                return;
            default:
                super.v(context, params);
                return;
        }
    }

    @Override
    public final void p(f2.e_2 context, Map map) {
        switch (kind) {
            case 0:
                n0_2 builder = (n0_2) context.h;
                builder.l();
                builder.k(SqlKeyword.SELECT);
                Set keys = map.keySet();
                wa.j_2 consumer = new wa.j_2(this, context, map, 22, 0);
                builder.h(keys, consumer);
                builder.m();
                builder.k(SqlKeyword.FROM);
                builder.c("DUAL ", false);
                builder.e();
                builder.c(" val ", false);
                return;
            default:
                super.p(context, map);
                return;
        }
    }

    @Override
    public final void l(f2.e_2 context, Object object) {
        switch (kind) {
            case 1:
                // Kind 1 casts object to Map, which throws ClassCastException for anything else,
                // so the ";" path applies here too.
                v(context, (Map) object);
                return;
            default:
                super.l(context, object);
                return;
        }
    }

}
