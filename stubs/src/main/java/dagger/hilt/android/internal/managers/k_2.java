package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Stands in for Hilt's ViewComponentManager.FragmentContextWrapper (final, package-private
 * constructors) under the name that the payment, subscription and free-trial Hilt bases, which are
 * left as they are, give it; other callers use FragmentComponentManager.createContextWrapper. It
 * wraps the real wrapper, so system services (the fragment's layout inflater) and
 * FragmentComponentManager.findActivity work through it.
 */
public final class k_2 extends ContextWrapper {

    public k_2(Context base, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(base, fragment));
    }

    public k_2(LayoutInflater inflater, Fragment fragment) {
        super(new ViewComponentManager.FragmentContextWrapper(inflater, fragment));
    }
}
