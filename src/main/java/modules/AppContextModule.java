package modules;

import android.content.Context;

/**
 * Holds the application context for the singleton component (Hilt's ApplicationContextModule).
 * The provider cases read it as {@code r}, the view-model providers as {@code context}; both are
 * the same application context.
 */
public final class AppContextModule {
    public final Context r;

    public final Context context;

    public AppContextModule(Context context) {
        this.r = context;
        this.context = context;
    }
}
