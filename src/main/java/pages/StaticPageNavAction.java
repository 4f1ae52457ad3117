package pages;

/**
 * Gives the object an action works on.
 */
public interface StaticPageNavAction {
    Object getTarget();
}
