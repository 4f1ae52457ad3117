// Stand-in for an R8-renamed class of the requery query model (io.requery, shipped obfuscated in this
// app): the output context of one statement: h is the SQL builder, parameters the bound values.
// k writes the FROM tables, b an expression, i an operator, e an expression's value (as a
// parameter), f a WHERE condition, j the query's conflict action (unsupported here: throws).
package f2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.db.mapping.n0_2;

public class e_2 {
    public final Object h = new n0_2();
    public final List<Object> parameters = new ArrayList<>();
    public final Collection<String> tables;

    public e_2(Collection<String> tables) {
        this.tables = tables;
    }

    private n0_2 builder() {
        return (n0_2) h;
    }

    public void k() {
        boolean first = true;
        for (String table : tables) {
            if (!first) {
                builder().c(",", false);
            }
            builder().c(table, false);
            first = false;
        }
    }

    public void b(Object expression) {
        if (expression instanceof lo.e_2) {
            builder().c(((lo.e_2) expression).getName(), false);
        } else {
            builder().c(String.valueOf(expression), false);
        }
    }

    public void i(Object operator) {
        builder().c(operator == lo.m_2.EQUAL ? "=" : String.valueOf(operator), false);
    }

    public void e(lo.e_2 expression, Object value) {
        parameters.add(value);
        builder().c("?", false);
    }

    public void f(mo.o_2 condition) {
        if (condition.s != null) {
            builder().c(condition.s.name(), false);
        }
        lo.d_2 cond = condition.t;
        b(cond.left);
        i(cond.operator);
        parameters.add(cond.right);
        builder().c("?", false);
    }

    public void j(Object action) {
        throw new UnsupportedOperationException("Unsupported insert action");
    }
}
