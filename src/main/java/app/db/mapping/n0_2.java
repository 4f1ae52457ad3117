package app.db.mapping;

import java.util.Iterator;

/**
 * Builds SQL text: k writes keywords, c a value (quoted when asked), l and e open and close a
 * parenthesis, m a space, h and i a comma-separated list whose items are written by an appender.
 */
public class n0_2 {
    /**
     * Writes one list item into the builder.
     */
    public interface a {
        void a(n0_2 builder, Object item);
    }

    public final StringBuilder a = new StringBuilder();

    public final n0_2 k(SqlKeyword... keywords) {
        for (SqlKeyword keyword : keywords) {
            space();
            a.append(keyword.toString());
            a.append(' ');
        }
        return this;
    }

    public final n0_2 c(Object value, boolean quoted) {
        if (quoted) {
            a.append('"').append(value).append('"');
        } else {
            a.append(value);
        }
        a.append(' ');
        return this;
    }

    public final n0_2 l() {
        space();
        a.append('(');
        return this;
    }

    public final n0_2 e() {
        if (a.length() > 0 && a.charAt(a.length() - 1) == ' ') {
            a.setLength(a.length() - 1);
        }
        a.append(')');
        a.append(' ');
        return this;
    }

    public final n0_2 m() {
        a.append(' ');
        return this;
    }

    public final n0_2 h(Iterable<?> items, a appender) {
        return i(items.iterator(), appender);
    }

    public final n0_2 i(Iterator<?> items, a appender) {
        boolean first = true;
        while (items.hasNext()) {
            if (!first) {
                if (a.length() > 0 && a.charAt(a.length() - 1) == ' ') {
                    a.setLength(a.length() - 1);
                }
                a.append(", ");
            }
            appender.a(this, items.next());
            first = false;
        }
        return this;
    }

    private void space() {
        if (a.length() > 0 && a.charAt(a.length() - 1) != ' ' && a.charAt(a.length() - 1) != '(') {
            a.append(' ');
        }
    }

    @Override
    public String toString() {
        return a.toString().trim();
    }
}
