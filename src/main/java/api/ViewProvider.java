package api;

import android.view.View;

/**
 * Supplies the progress view a request shows while it runs (the screen's progress bar);
 * implemented by the fragment bases. Single abstract method, so a lambda can implement it.
 */
public interface ViewProvider {
    View getProgressView();
}
