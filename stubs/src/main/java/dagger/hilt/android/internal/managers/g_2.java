package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands in for Hilt 2.56.2 FragmentComponentManager under the name that the payment status
 * fragment's Hilt base (left as it is) gives it: new g_2(fragment), G3() hands on to
 * generatedComponent(), static b(context) to FragmentComponentManager.findActivity. Other callers
 * use FragmentComponentManager itself.
 */
public final class g_2 implements kn.b_2 {

    private final GeneratedComponentManager<Object> delegate;

    public g_2(Fragment fragment) {
        this.delegate = new FragmentComponentManager(fragment);
    }

    @Override
    public Object G3() {
        return delegate.generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
