package posts;

/**
 * A session whose state is refreshed after a deferred update has been posted.
 */
public interface Session {
    void update();
}
