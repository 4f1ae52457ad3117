package common;

/**
 * A helper object made for an owner, by kind; the loader factory (android.support.v4.media.session.w_2
 * kind 19) keeps it for its converting loader.
 */
public final class GestureHelper {
    public final Object owner;
    public final int kind;

    public GestureHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
