/*
 * Configures one of four SQL dialect variants, picked by the constructor argument, by answering
 * the inherited hooks with per-kind objects and flags. The constructor fixes the column spec once,
 * while b(), r() and k() build fresh helpers on each call. o() registers extra types and functions
 * into the holder it is given. Kind 3 is the variant that gets ConstraintAwareVisitor,
 * NullSafeLengthClause and a semicolon-appending DualSelectFragment.
 */
package app.db.dialect;

import app.dashboard.t_2;

import java.sql.Types;

import app.db.mapping.a0_2;
import app.db.mapping.f0_2;
import app.db.mapping.y_2;

import parcelables.k_2;

public final class DatabaseTypeMapping extends t0.d_2 {
    // Selects which dialect variant this instance implements.
    public final int kind;
    public final y_2 columnSpec;

    public DatabaseTypeMapping(int dialect) {
        super(16);
        this.kind = dialect;

        // Kind 2 gets k_2 with "autoincrement" and kind 3 gets fk.e_2 with null. Kinds 0, 1 and
        // any other value get k_2 with 3.
        if (dialect == 2) {
            this.columnSpec = new k_2("autoincrement");
        } else if (dialect == 3) {
            this.columnSpec = new fk.e_2(null);
        } else {
            this.columnSpec = new k_2(3);
        }
    }

    /**
     * Builds the same uc.e_2(2) for every kind, as a new instance per call.
     */
    public final uc.e_2 createDialectType() {
        switch (kind) {
            case 0:
                return new uc.e_2(2);
            case 1:
                return new uc.e_2(2);
            default:
                return new uc.e_2(2);
        }
    }

    @Override
    public final y_2 a() {
        switch (kind) {
            case 0:
                return this.columnSpec;
            case 1:
                return this.columnSpec;
            case 2:
                return this.columnSpec;
            default:
                return this.columnSpec;
        }
    }

    /**
     * Kinds 0 to 2 get createDialectType(); kind 3 and any other value get NullSafeLengthClause,
     * which turns a null length default into 0.
     */
    @Override
    public final qo.c_2 b() {
        switch (kind) {
            case 0:
                return createDialectType();
            case 1:
                return createDialectType();
            case 2:
                return createDialectType();
            default:
                return new NullSafeLengthClause();
        }
    }

    @Override
    public final boolean j() {
        switch (kind) {
            case 2:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final qo.c_2 r() {
        switch (kind) {
            case 0:
                return new fk.e_2();
            case 1:
                return new t_2();
            case 2:
                return new t_2(20);
            default:
                // The null argument can bind only to the Object constructor, which sets kind 1.
                // This fragment therefore appends ";" after the inherited v output, and l also
                // routes through that v.
                return new DualSelectFragment(null);
        }
    }

    @Override
    public final qo.c_2 k() {
        switch (kind) {
            case 3:
                return new ConstraintAwareVisitor();
            default:
                return (qo.c_2) w;
        }
    }

    @Override
    public final boolean m() {
        switch (kind) {
            case 2:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final boolean s() {
        switch (kind) {
            case 3:
                return false;
            default:
                return true;
        }
    }

    /**
     * Kind 0 registers nothing. Kind 2 maps both long and Long to an ro.j_2. Kind 3 maps
     * Types.BOOLEAN to a BooleanType(1), which declares Types.BIT.
     */
    @Override
    public final void o(f0_2 holder) {
        switch (kind) {
            case 1:
                no.c_2 function = new no.c_2("rand", false);
                ((a0_2) holder).a(function, no.f_2.class);
                return;
            case 2:
                ro.j_2 dialogHolder = new ro.j_2(0, Long.TYPE);
                a0_2 typeHolder = (a0_2) holder;
                typeHolder.e(Long.TYPE, dialogHolder);
                typeHolder.e(Long.class, new ro.j_2(0, Long.class));
                typeHolder.a(new no.c_2("date('now')", true), no.e_2.class);
                return;
            case 3:
                BooleanType booleanType = new BooleanType(1);
                a0_2 typeHolder2 = (a0_2) holder;
                typeHolder2.h(Types.BOOLEAN, booleanType);
                typeHolder2.a(new no.c_2("getutcdate", false), no.e_2.class);
                return;
            default:
                return;
        }
    }
}
