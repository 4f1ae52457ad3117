/*
 * Before the inherited g visits an order, a query with a non-null B and a null or empty x gets one
 * attribute from C passed to its j. l routes any object through the same method.
 */
package app.db.dialect;

import java.util.Iterator;
import java.util.Set;

public final class ConstraintAwareVisitor extends uc.e_2 {

    @Override
    public final void g(f2.e_2 context, mo.OrderByQuery order) {
        // Without any entries in x, the first flagged attribute of the first type in C is added.
        if ((order instanceof mo.Query) && ((mo.Query) order).B != null) {
            mo.Query query = (mo.Query) order;
            Set options = query.x;
            if (options == null || options.isEmpty()) {
                Set resolved = query.C;
                if (resolved != null && !resolved.isEmpty()) {
                    // Only the element that C's iterator yields first is examined, and its z is
                    // scanned in that collection's own iteration order.
                    Iterator iterator = ((jo.d_2) resolved.iterator().next()).z.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            jo.a_2 attribute = (jo.a_2) next;
                            if (((jo.c_2) attribute).D) {
                                query.j((lo.e_2) attribute);
                                // Stops at the first flagged attribute, so j is called at most
                                // once; if none is flagged, nothing is passed.
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        // Runs in every case, after any j call.
        super.g(context, order);
    }

    @Override
    public final void l(f2.e_2 context, Object value) {
        // Any value that is not an mo.OrderByQuery throws ClassCastException here.
        g(context, (mo.OrderByQuery) value);
    }

    public ConstraintAwareVisitor() {
        super(3);
    }
}
