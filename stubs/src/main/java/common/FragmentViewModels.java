package common;

/**
 * Stands in for merged library statics under a readable name: checkArgument, checkNotNull,
 * checkState (the precondition checks of Guava / ExoPlayer Assertions; checkState takes the
 * message first).
 */
public final class FragmentViewModels {

    private FragmentViewModels() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
