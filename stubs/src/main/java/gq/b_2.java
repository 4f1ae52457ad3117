package gq;

import java.util.Map;

import app.db.mapping.n0_2;

/**
 * Stands in for an R8-merged class. As b_2(0) it is the list-item writer of an INSERT's column list
 * in shellb's text/SqlStatementVisitor.kt (the requery statement generator): each item is a
 * Map.Entry of column expression and value, and its column name is written. kind tells the merged
 * variants apart.
 */
public class b_2 implements n0_2.a {

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(n0_2 builder, Object item) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
        builder.c(((lo.e_2) entry.getKey()).getName(), false);
    }
}
