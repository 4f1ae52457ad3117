/*
 * Turns the animator's 0-to-1 progress into a frame inside a range of the loaded AnimationData.
 * setData, setFrameRange and setFrame keep frame and the animator's fraction in step, and each
 * range or data change recomputes the play duration from the frame rate.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.tasks.AnimationData;

/**
 * Runs an animation's frames between minFrame and maxFrame; frame is the current frame and data
 * the animation (null until loaded).
 */
public final class ProgressTracker {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public AnimationData data;
    public float frame;
    /**
     * These two starting values mean no limit is set, so the getters then use the data's start and
     * end frames.
     */
    public float minFrame = Float.MIN_VALUE;
    public float maxFrame = Float.MAX_VALUE;

    public ProgressTracker() {
        animator.addUpdateListener(animation -> {
            float start = getMinFrame();
            float end = getMaxFrame();
            // For example, range 10 to 50 at fraction 0.25 gives frame 10 + 0.25 * 40 = 20.
            frame = start + animation.getAnimatedFraction() * (end - start);
        });
    }

    public float getMinFrame() {
        if (data == null) {
            return 0f;
        }
        return minFrame == Float.MIN_VALUE ? data.startFrame : minFrame;
    }

    public float getMaxFrame() {
        if (data == null) {
            return 0f;
        }
        return maxFrame == Float.MAX_VALUE ? data.endFrame : maxFrame;
    }

    /** Sets the data and restarts the range at the whole animation. */
    public void setData(AnimationData data) {
        this.data = data;
        // Narrows the stored range to the data's own frames, then seeks to the start of that
        // range.
        setFrameRange(Math.max(minFrame, data.startFrame), Math.min(maxFrame, data.endFrame));
        frame = getMinFrame();
        updateDuration();
    }

    public void setFrameRange(float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("minFrame (" + min + ") must be <= maxFrame (" + max + ")");
        }
        minFrame = min;
        maxFrame = max;
        // Keeps the current frame inside the new range: frame 70 with range 10 to 50 becomes 50.
        setFrame(Math.max(min, Math.min(max, frame)));
        updateDuration();
    }

    public void setFrame(float newFrame) {
        frame = newFrame;
        float span = getMaxFrame() - getMinFrame();
        // A zero span would divide by zero, so the animator's fraction is left as it is.
        if (span > 0f) {
            animator.setCurrentFraction((newFrame - getMinFrame()) / span);
        }
    }

    private void updateDuration() {
        if (data != null && data.frameRate > 0f) {
            // For example, a 60-frame range at 30 frames per second gives 2000 ms.
            animator.setDuration((long) ((getMaxFrame() - getMinFrame()) / data.frameRate * 1000f));
        }
    }

    public void play() {
        animator.start();
    }

    public void resume() {
        if (animator.isPaused()) {
            animator.resume();
        } else {
            animator.start();
            // A fresh start resets the fraction, so it is moved back to the stored frame; an empty
            // range maps to 0.
            animator.setCurrentFraction(getMaxFrame() == getMinFrame() ? 0f
                    : (frame - getMinFrame()) / (getMaxFrame() - getMinFrame()));
        }
    }
}
