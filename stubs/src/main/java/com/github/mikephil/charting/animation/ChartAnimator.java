// Stands in for com.github.mikephil.charting.animation.ChartAnimator (MPAndroidChart, not served): the
// drawing phases (1 = fully drawn); animateY runs phase Y from 0 to 1 and redraws on each frame.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;

    private float phaseX = 1f;

    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            phaseY = (Float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onAnimationUpdate(animation);
            }
        });
        animator.start();
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
