package app.db.dialect;

import app.db.mapping.c0_2;
import app.db.mapping.n0_2;

public final class IdentityColumnSpec extends fk.e_2 {

    public IdentityColumnSpec() {
        super(15);
    }

    @Override
    public final void d(n0_2 builder) {
        // Emits GENERATED ALWAYS AS IDENTITY with START WITH 1 and INCREMENT BY 1; the two c(1,
        // true) calls supply those values.
        builder.k(c0_2.GENERATED, c0_2.ALWAYS, c0_2.AS, c0_2.IDENTITY);
        builder.l();
        builder.k(c0_2.START, c0_2.WITH);
        builder.c(1, true);
        builder.k(c0_2.INCREMENT, c0_2.BY);
        builder.c(1, true);
        builder.e();
        builder.m();
    }
}
