package pairs;

/**
 * Two values handed on together.
 */
public final class ClientPair {
    public final Object first;
    public final Object second;

    public ClientPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
