/*
 * Configures two vendor dialect variants, split between kind 1 and every other kind. The
 * constructor fixes columnSpec and generator once, using the same kind != 1 test that c() and r()
 * rely on when they cast generator. o() registers the variant's binary, boolean, UUID and function
 * mappings into the given holder.
 */
package app.db.dialect;

import app.dashboard.t_2;

import java.sql.Types;
import java.util.UUID;

import app.db.mapping.a0_2;
import app.db.mapping.e1_2;
import app.db.mapping.f0_2;
import app.db.mapping.y_2;

public final class VendorTypeMapping extends t0.d_2 {
    // Selects which dialect variant this instance implements.
    public final int kind;
    public final y_2 columnSpec;
    public final qo.c_2 generator;

    public VendorTypeMapping(int kind) {
        super(16);
        this.kind = kind;
        // Kind 1 gets t_2(18, null) and an fk.e_2. Other kinds get IdentityColumnSpec and a kind 0
        // DualSelectFragment, whose p writes SELECT ... FROM DUAL.
        if (kind != 1) {
            columnSpec = new IdentityColumnSpec();
            generator = new DualSelectFragment();
        } else {
            columnSpec = new t_2(18, null);
            generator = new fk.e_2((Object) null);
        }
    }

    @Override
    public final y_2 a() {
        switch (kind) {
            case 0:
                return this.columnSpec;
            default:
                return this.columnSpec;
        }
    }

    @Override
    public final void o(f0_2 holder) {
        switch (kind) {
            case 0:
                // Kind 0 uses BinaryUuidType kind 1, named "raw", for both binary types and reads
                // them as byte arrays.
                BinaryUuidType uuuidType = new BinaryUuidType(Types.BINARY, 1);
                a0_2 typeRegistry = (a0_2) holder;
                typeRegistry.h(Types.BINARY, uuuidType);
                typeRegistry.h(Types.VARBINARY, new BinaryUuidType(Types.VARBINARY, 1));
                typeRegistry.h(Types.BOOLEAN, new BooleanType(0));
                typeRegistry.a(new no.c_2("dbms_random.value", true), no.f_2.class);
                typeRegistry.a(new no.c_2("current_date", true), no.e_2.class);
                return;
            default:
                // Other kinds use BinaryUuidType kind 2, named "bytea", for binary columns. They
                // also register a kind 3 instance for UUID.class, so UUIDs bind through setObject.
                BinaryUuidType typeList = new BinaryUuidType(Types.BINARY, 2);
                a0_2 typeRegistrys = (a0_2) holder;
                typeRegistrys.h(Types.BINARY, typeList);
                typeRegistrys.h(Types.VARBINARY, new BinaryUuidType(Types.VARBINARY, 2));
                typeRegistrys.h(Types.NVARCHAR, new so.a_2(9));
                typeRegistrys.e(UUID.class, new BinaryUuidType());
                return;
        }
    }

    @Override
    public final qo.c_2 b() {
        switch (kind) {
            case 1:
                return new uc.e_2(2);
            default:
                return (uc.e_2) t;
        }
    }

    @Override
    public final e1_2 c() {
        switch (kind) {
            case 1:
                // Only kind 1 reads generator here; other kinds return the inherited u.
                return (e1_2) generator;
            default:
                return (e1_2) u;
        }
    }

    @Override
    public final qo.c_2 r() {
        switch (kind) {
            case 0:
                // The cast holds because kind 0 passed the constructor's kind != 1 test and so
                // holds a DualSelectFragment. Other kinds get a new t_2(19, null) on each call.
                return (gq.b_2) generator;
            default:
                return new t_2(19, null);
        }
    }

    @Override
    public final boolean n() {
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final boolean h() {
        switch (kind) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean s() {
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
