package layout;

/**
 * Receives the value Utils.resolve found.
 */
public final class Target {
    public Object result;
}
