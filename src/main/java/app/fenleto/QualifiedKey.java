package app.fenleto;

import com.google.firebase.components.Qualified;

/**
 * Key of a component in the Firebase component container: an unqualified class.
 */
public final class QualifiedKey {
    private QualifiedKey() {
    }

    public static <T> Qualified<T> of(Class<T> type) {
        return Qualified.unqualified(type);
    }
}
