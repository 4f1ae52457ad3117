package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback that hands back a result.
 */
public interface ResultFunction extends Function1<Object, Object> {
}
