/*
 * Reads one long flag for FlagReader: read() null-checks the holder from w6_2.s.a(), then returns
 * y6_2.u.b() unboxed and reboxed.
 */
package app.runnables;

import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class LongFlagReader implements FlagReader {
	public static final LongFlagReader INSTANCE;

	static {
		INSTANCE = new LongFlagReader();
	}

	@Override
	public final Object read() {
		List flags = FlagRegistry.flags;
		((y6_2) w6_2.s.a()).getClass();
		return ((Long) y6_2.u.b()).longValue();
	}
}
