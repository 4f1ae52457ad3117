/*
 * Pushes each frame of a ValueAnimator into one of five view or drawable updates, picked by the
 * kind code fixed at construction. The callback is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException on the first update. Kind 0 reports normalised
 * playback progress to a drawable's listener. Kind 3 scrolls tabs to the animated value, and the
 * other kinds redraw a view, kind 2 after setting the toolbar scrim's alpha.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.animation.ProgressTracker;
import app.progress.ProgressListener;
import app.widget.AnimatedView;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Kinds 0 to 3 pick their own branch; any other value takes the TextInputLayout branch.
     */
    public final int kind;
    /**
     * Receives every update; its concrete type must match kind.
     */
    public final Drawable.Callback callback;

    public AnimatorUpdateListener(Drawable.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f;
        int i = this.kind;
        Drawable.Callback callback = this.callback;
        switch (i) {
            case 0:
                AnimatedDrawable drawable = (AnimatedDrawable) callback;
                ProgressListener progressListener = drawable.layer;
                // Without a listener nothing is computed or reported.
                if (progressListener != null) {
                    ProgressTracker progressTracker = drawable.animator;
                    AnimationData data = progressTracker.data;
                    if (data == null) {
                        // No animation data is loaded yet, so progress reads as 0.
                        f = 0.0f;
                    } else {
                        // Position of the current frame within the start..end range
                        f = (progressTracker.frame - data.startFrame) / (data.endFrame - data.startFrame);
                    }
                    // A frame equal to startFrame reports 0 and one equal to endFrame reports 1.
                    progressListener.onProgress(f);
                    return;
                }
                return;
            case 1:
                ((AnimatedView) callback).postInvalidate();
                return;
            case 2:
                // The scrim alpha is applied to the content scrim drawable, then the layout redraws.
                Drawable scrim = ((CollapsingToolbarLayout) callback).getContentScrim();
                if (scrim != null) {
                    // The animated value must be an Integer; Drawable alpha spans 0 to 255.
                    scrim.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                }
                ((CollapsingToolbarLayout) callback).invalidate();
                return;
            case 3:
                ((TabLayout) callback).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                // The hint's collapse fraction is internal to TextInputLayout; a redraw shows its
                // current state.
                ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((TextInputLayout) callback).invalidate();
                return;
        }
    }
}
