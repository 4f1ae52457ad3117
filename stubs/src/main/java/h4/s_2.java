package h4;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;

/**
 * Stand-in for an R8-merged helper class (h4.s_2, not served) as ThumbnailRenderView calls it: b
 * ends the transitions still running on the container a view has just left, through androidx
 * transition's TransitionManager.
 */
public final class s_2 {
    private s_2() {
    }

    public static void b(@NonNull ViewGroup container) {
        TransitionManager.endTransitions(container);
    }
}
