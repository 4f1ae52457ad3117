/*
 * Passes 0 instead of a null third argument to the inherited h, so h never receives null there.
 */
package app.db.dialect;

import app.db.mapping.n0_2;

public final class NullSafeLengthClause extends qo.e_2 {

    @Override
    public final void h(n0_2 builder, Integer value, Integer defval) {
        int length = defval == null ? 0 : defval;
        super.h(builder, value, Integer.valueOf(length));
    }
}
