/*
 * Writes an identity column clause: GENERATED ALWAYS AS IDENTITY followed by START WITH 1 and
 * INCREMENT BY 1. VendorTypeMapping uses it for kinds other than 1.
 */
package app.db.dialect;

import app.db.mapping.SqlKeyword;
import app.db.mapping.n0_2;

public final class IdentityColumnSpec extends fk.e_2 {

    public IdentityColumnSpec() {
        super(15);
    }

    @Override
    public final void d(n0_2 builder) {
        builder.k(SqlKeyword.GENERATED, SqlKeyword.ALWAYS, SqlKeyword.AS, SqlKeyword.IDENTITY);
        builder.l();
        builder.k(SqlKeyword.START, SqlKeyword.WITH);
        builder.c(1, true);
        builder.k(SqlKeyword.INCREMENT, SqlKeyword.BY);
        builder.c(1, true);
        builder.e();
        builder.m();
    }
}
