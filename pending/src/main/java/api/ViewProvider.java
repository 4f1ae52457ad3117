package api;

import android.view.View;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ViewProvider {
    View getView();
}
