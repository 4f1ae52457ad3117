package app.tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded animation: its frame range, frame rate and named markers (start frame and length).
 */
public final class AnimationData {
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;
    public final Map<String, float[]> markers = new HashMap<>();

    public AnimationData(float startFrame, float endFrame, float frameRate) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
    }

    /** The marker's start frame and duration in frames, or null when there is no such marker. */
    public float[] getMarker(String name) {
        return markers.get(name);
    }

    /** The frame at the given progress (0 start, 1 end). */
    public float frameAt(float progress) {
        return startFrame + progress * (endFrame - startFrame);
    }
}
