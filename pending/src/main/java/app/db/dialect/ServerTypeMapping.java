/*
 * Configures two server dialect variants. Kind 0 registers kind 0 BinaryUuidType instances for
 * BINARY and VARBINARY, so.a_2(9) for NVARCHAR and "current_date" under no.e_2. Every other kind
 * registers only "rand" under no.f_2. j() and p() are fixed, while b() and s() vary by kind.
 */
package app.db.dialect;

import java.sql.Types;

import app.db.mapping.a0_2;
import app.db.mapping.f0_2;

public final class ServerTypeMapping extends t0.d_2 {
    // Selects which dialect variant this instance implements.
    public final int kind;

    public ServerTypeMapping(int kind) {
        super(16);
        this.kind = kind;
    }

    @Override
    public final void o(f0_2 holder) {
        switch (kind) {
            case 0:
                BinaryUuidType binary = new BinaryUuidType(Types.VARBINARY, 0);
                a0_2 typeHolder = (a0_2) holder;
                typeHolder.h(Types.VARBINARY, binary);
                typeHolder.h(Types.BINARY, new BinaryUuidType(Types.BINARY, 0));
                typeHolder.h(Types.NVARCHAR, new so.a_2(9));
                typeHolder.a(new no.c_2("current_date", true), no.e_2.class);
                return;
            default:
                no.c_2 function = new no.c_2("rand", false);
                ((a0_2) holder).a(function, no.f_2.class);
                return;
        }
    }

    @Override
    public final qo.c_2 b() {
        switch (kind) {
            case 1:
                return new uc.e_2(2);
            default:
                // Kinds other than 1 return the inherited t cast to uc.e_2, which throws
                // ClassCastException if t holds another type. Kind 1 gets a new uc.e_2(2) on each
                // call.
                return (uc.e_2) t;
        }
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final boolean p() {
        return false;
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
