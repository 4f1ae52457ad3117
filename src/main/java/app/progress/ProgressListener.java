package app.progress;

/**
 * Told the progress of an animation, from 0 to 1.
 */
public interface ProgressListener {
    void onProgress(float progress);
}
