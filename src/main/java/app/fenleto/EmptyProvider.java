package app.fenleto;

/**
 * The "not set yet" provider of DeferredProvider: it provides nothing (null) until a real
 * delegate replaces it.
 */
public final class EmptyProvider implements com.google.firebase.inject.Provider {
    public final int kind;

    public EmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
