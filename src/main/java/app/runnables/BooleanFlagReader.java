/*
 * Reads one boolean flag for FlagReader through INSTANCE: read() null-checks the holder from
 * u7_2.s.r.a(), then unboxes w7_2.a.b() and returns it boxed as Object.
 */
package app.runnables;

import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w7_2;

import java.util.List;

public final class BooleanFlagReader implements FlagReader {
    public static final BooleanFlagReader INSTANCE;
    
    static {
        INSTANCE = new BooleanFlagReader();
    }
    
    @Override
    public final Object read() {
        List flags = FlagRegistry.flags;
        ((w7_2) (v7_2) u7_2.s.r.a()).getClass();
        return ((Boolean) w7_2.a.b()).booleanValue();
    }
}
