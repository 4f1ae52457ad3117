/*
 * Plays an animation as a Drawable through a ProgressTracker. Each setter and playback call first
 * checks data. While data is null, the call is saved in pendingTasks as a task holding its
 * argument and a small number, and setData runs the saved tasks in order after handing the data to
 * the tracker. Progress and marker calls become frame calls, and changes ask the host to redraw.
 */
package app.tasks;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.animation.ProgressTracker;
import app.model.Message2;
import app.progress.ProgressListener;

/**
 * A drawable that plays an animation. Calls made before the animation data is loaded are kept in
 * pendingTasks and run once it is set.
 */
public class AnimatedDrawable extends Drawable implements Drawable.Callback {
    public final ProgressTracker animator = new ProgressTracker();
    public final List<Task2> pendingTasks = new ArrayList<>();
    public final List<Object[]> valueCallbacks = new ArrayList<>();
    public AnimationData data;
    public ProgressListener layer;

    public AnimatedDrawable() {
        // The second listener requests a redraw on every animator update.
        animator.animator.addUpdateListener(new AnimatorUpdateListener(this, 0));
        animator.animator.addUpdateListener(animation -> invalidateSelf());
    }

    /** Sets the animation and runs the calls that waited for it. */
    public void setData(AnimationData newData) {
        data = newData;
        animator.setData(newData);
        // The list is copied and cleared before the loop. A task that adds to pendingTasks while
        // running then cannot disturb the iteration and is kept for a later setData.
        List<Task2> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Task2 task : tasks) {
            task.run();
        }
        invalidateSelf();
    }

    public void setMinProgress(float progress) {
        if (data == null) {
            pendingTasks.add(new FloatTask(this, progress, 0));
            return;
        }
        // frameAt maps the fraction to a frame, which is truncated: 42.7 becomes 42.
        setMinFrame((int) data.frameAt(progress));
    }

    public void setMaxProgress(float progress) {
        if (data == null) {
            pendingTasks.add(new FloatTask(this, progress, 1));
            return;
        }
        setMaxFrame((int) data.frameAt(progress));
    }

    public void setProgress(float progress) {
        if (data == null) {
            pendingTasks.add(new FloatTask(this, progress, 2));
            return;
        }
        animator.setFrame(data.frameAt(progress));
        invalidateSelf();
    }

    public void setMinFrame(int frame) {
        if (data == null) {
            pendingTasks.add(new IntTask(this, frame, 0));
            return;
        }
        // The max never drops below the min: with max 30, setMinFrame(50) gives the range 50 to
        // 50.
        animator.setFrameRange(frame, Math.max(frame, animator.getMaxFrame()));
    }

    public void setMaxFrame(int frame) {
        if (data == null) {
            pendingTasks.add(new IntTask(this, frame, 1));
            return;
        }
        // The added 0.99 keeps the whole last frame inside the range. The min is lowered when
        // needed: with min 40, setMaxFrame(20) gives 20 to 20.99.
        animator.setFrameRange(Math.min(frame, animator.getMinFrame()), frame + 0.99f);
    }

    public void setFrame(int frame) {
        if (data == null) {
            pendingTasks.add(new IntTask(this, frame, 2));
            return;
        }
        animator.setFrame(frame);
        invalidateSelf();
    }

    private float[] marker(String name) {
        // A marker is a pair of start frame and length. An unknown name throws rather than
        // returning null.
        float[] marker = data.getMarker(name);
        if (marker == null) {
            throw new IllegalArgumentException("Cannot find marker with name " + name + ".");
        }
        return marker;
    }

    public void setMinMarker(String name) {
        if (data == null) {
            pendingTasks.add(new StringTask(this, name, 0));
            return;
        }
        setMinFrame((int) marker(name)[0]);
    }

    public void setMaxMarker(String name) {
        if (data == null) {
            pendingTasks.add(new StringTask(this, name, 1));
            return;
        }
        float[] marker = marker(name);
        // The max frame is the marker's end: start 10 and length 25 give setMaxFrame(35).
        setMaxFrame((int) (marker[0] + marker[1]));
    }

    public void setMarkerRange(String name) {
        if (data == null) {
            pendingTasks.add(new StringTask(this, name, 2));
            return;
        }
        float[] marker = marker(name);
        // Both ends are set in one call, bypassing the ordering in setMinFrame and setMaxFrame:
        // start 10 and length 25 give 10 to 35.99.
        animator.setFrameRange((int) marker[0], (int) (marker[0] + marker[1]) + 0.99f);
    }

    public void play() {
        if (data == null) {
            pendingTasks.add(new SimpleTask(this, 0));
            return;
        }
        animator.play();
    }

    public void resume() {
        if (data == null) {
            pendingTasks.add(new SimpleTask(this, 1));
            return;
        }
        animator.resume();
    }

    /** Registers a callback for the parts named by the path; it applies once data is loaded. */
    public void addValueCallback(Message2 path, Object property, android.support.v4.media.session.k_2 callback) {
        if (data == null) {
            pendingTasks.add(new ArgsTask(this, path, property, callback));
            return;
        }
        valueCallbacks.add(new Object[]{path, property, callback});
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The frames are drawn by the layers a loaded animation provides; with none there is
        // nothing to draw.
    }

    @Override
    public void setAlpha(int alpha) {
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever is drawn, so views do not treat this drawable as
        // covering what lies below it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A child's invalidation is passed up with this drawable as the source. Without a callback
        // it is dropped.
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }
}
