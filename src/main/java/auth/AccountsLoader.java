package auth;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.Set;

/**
 * Loader of the sign-in screen: waits for nothing and delivers no result; the set holds the
 * clients the screen signs in with.
 */
public final class AccountsLoader extends AsyncTaskLoader<Void> {
    public final Set<?> clients;

    public AccountsLoader(Context context, Set<?> clients) {
        super(context);
        this.clients = clients;
    }

    @Override
    public Void loadInBackground() {
        return null;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
