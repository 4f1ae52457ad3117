package app.fenleto;

/**
 * The "not set yet" provider of DeferredProvider: it provides nothing (null) until a real
 * delegate replaces it.
 */
public final class g_2 implements com.google.firebase.inject.Provider {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
