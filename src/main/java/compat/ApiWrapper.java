package compat;

import android.view.WindowInsets;

/**
 * Window insets as built by a ContainerHolder; insets is null when none were set.
 */
public final class ApiWrapper {
    public final WindowInsets insets;

    public ApiWrapper(WindowInsets insets) {
        this.insets = insets;
    }
}
