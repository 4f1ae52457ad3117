package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands in for two Hilt 2.56.2 component managers that the callers name g_2: new g_2(fragment) is
 * FragmentComponentManager, new g_2(supplier) is ApplicationComponentManager. G3() hands on to
 * generatedComponent(), static b(context) to FragmentComponentManager.findActivity.
 */
public final class g_2 implements kn.b_2 {

    private final GeneratedComponentManager<Object> delegate;

    public g_2(Fragment fragment) {
        this.delegate = new FragmentComponentManager(fragment);
    }

    public g_2(ComponentSupplier componentSupplier) {
        this.delegate = new ApplicationComponentManager(componentSupplier);
    }

    @Override
    public Object G3() {
        return delegate.generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
