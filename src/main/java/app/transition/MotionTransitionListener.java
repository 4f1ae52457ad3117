/*
 * Turns MotionLayout callbacks into actions chosen by a fixed type. Progress changes go to a and
 * completions to b, each switching on that type. Type 1 forwards both kinds of event to every
 * listener in a PlayerScreenMotionLayout's list. Type 0 only clears that layout's touchInside flag
 * when a transition completes. The default type updates a PrinoVexDetailsFragment's toolbar
 * whenever the layout sits at its expanded or collapsed state.
 */
package app.transition;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.PlayerScreenMotionLayout;
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsFragment;

import app.ui.base.BaseFragment;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;


// Transition listener shared by several owners; the type selects what the target is:
// 0 and 1 for a PlayerScreenMotionLayout, anything else for a PrinoVexDetailsFragment.
public final class MotionTransitionListener implements MotionLayout.TransitionListener {
    /**
     * Set once at construction; decides both how target is cast and which branch a and b take.
     */
    public final int type;
    public final Object target;

    public MotionTransitionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Progress handler; type 0 ignores progress entirely.
     */
    public final void a(MotionLayout layout, int startId, int endId, float progress) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                break;
            // Iterates over a copy so listeners can be added or removed during dispatch; every
            // entry must be a MotionTransitionListener, or the cast throws.
            case 1:
                // Forward the change to every listener registered on the layout.
                for (MotionLayout.TransitionListener listener : new ArrayList<>(((PlayerScreenMotionLayout) target).transitionListeners)) {
                    ((MotionTransitionListener) listener).a(layout, startId, endId, progress);
                }
                break;
            default:
                // Acts only when the layout is non-null and its current state is expanded or
                // collapsed; any other current state leaves the toolbar as it is.
                if ((layout != null && layout.getCurrentState() == R.id.expanded)
                        || (layout != null && layout.getCurrentState() == R.id.collapsed)) {
                    // Expanded restores the fragment's base toolbar; collapsed shows the topic
                    // title with an empty second argument and enables the back button.
                    if (layout.getCurrentState() == R.id.expanded) {
                        BaseFragment baseFragment = (PrinoVexDetailsFragment) target;
                        baseFragment.setupToolbar();
                    } else {
                        PrinoVexDetailsFragment fragment = (PrinoVexDetailsFragment) target;
                        fragment.setToolbarTitle(fragment.getTopicArgs().title, "");
                        fragment.setToolbarBackButton(true);
                    }
                }
                return;
        }
    }

    /**
     * Completion handler; the default type does nothing here, so the fragment's toolbar changes
     * only on progress callbacks.
     */
    public final void b(int currentId, MotionLayout layout) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // The flag is cleared after each finished transition.
            case 0:
                ((PlayerScreenMotionLayout) target).touchInside = false;
                return;
            case 1:
                // Forward the completion to every listener registered on the layout.
                for (MotionLayout.TransitionListener listener : new ArrayList<>(((PlayerScreenMotionLayout) target).transitionListeners)) {
                    ((MotionTransitionListener) listener).b(currentId, layout);
                }
                return;
            default:
                return;
        }
    }

    // MotionLayout's callbacks: changes go to a, completions to b; starts and triggers are not
    // used.
    @Override
    public void onTransitionStarted(MotionLayout layout, int startId, int endId) {
    }

    @Override
    public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
        a(layout, startId, endId, progress);
    }

    @Override
    public void onTransitionCompleted(MotionLayout layout, int currentId) {
        b(currentId, layout);
    }

    @Override
    public void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
    }
}
