/*
 * Reads one boolean flag for the FlagReader interface through INSTANCE: read() null-checks the
 * holder from r7_2.s.r.a(), then unboxes t7_2.a.b() and returns it boxed as Object.
 */
package app.runnables;

import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.t7_2;

import java.util.List;

public final class AltBooleanFlagReader implements FlagReader {
    public static final AltBooleanFlagReader INSTANCE;
    
    static {
        INSTANCE = new AltBooleanFlagReader();
    }
    
    @Override
    public final Object read() {
        List flags = FlagRegistry.flags;
        ((t7_2) (s7_2) r7_2.s.r.a()).getClass();
        return ((Boolean) t7_2.a.b()).booleanValue();
    }
}
