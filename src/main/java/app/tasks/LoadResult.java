package app.tasks;

/**
 * The outcome of loading an animation: the data, or the exception that stopped it.
 */
public final class LoadResult {
    public final AnimationData value;
    public final Throwable exception;

    public LoadResult(AnimationData value) {
        this.value = value;
        this.exception = null;
    }

    public LoadResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
