package ad;

/**
 * Stands in for a merged bag of library statics, of which only r is still called: r = the compose
 * runtime's internal-error throw (not public in the served runtime).
 */
public final class o0_2 {

    private o0_2() {
    }

    public static void r(String message) {
        throw new IllegalStateException("Compose Runtime internal error. " + message);
    }
}
