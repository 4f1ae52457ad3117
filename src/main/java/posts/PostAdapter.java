package posts;

import android.os.Handler;

/**
 * What a deferred update needs: the runner that decides whether the update applies, the handler
 * the update is posted to, and the provider of the session to refresh (a
 * providers.SessionProvider).
 */
public class PostAdapter {
    public ActionRunner runner;
    public Handler handler;
    public Object sessionProvider;

    public PostAdapter(ActionRunner runner, Handler handler, Object sessionProvider) {
        this.runner = runner;
        this.handler = handler;
        this.sessionProvider = sessionProvider;
    }
}
