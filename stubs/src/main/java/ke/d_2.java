// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the encoder
// registry of the crash report transport: a registers an encoder for a class.
package ke;

import java.util.HashMap;
import java.util.Map;

public final class d_2 implements je.a_2 {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    public d_2 a(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
