/*
 * Builds nine listeners, all tagged FA and each fixed to one Android log priority, so callers
 * choose a listener by level instead of passing a priority.
 */
package measure;

import android.util.Log;

/**
 * One log listener per level (1 error ... 5 verbose); levels 2 and 5 have flagged, plain and
 * alternate variants.
 */
public final class RequestCallbackSet {
    private static final String TAG = "FA";

    /**
     * Level 1 maps to Log.ERROR, then WARN, INFO and DEBUG, down to level 5 at Log.VERBOSE.
     */
    public final RequestListener firstLevel = new RequestListener(TAG, Log.ERROR);
    public final RequestListener secondLevelFlagged = new RequestListener(TAG, Log.WARN);
    public final RequestListener secondLevelPlain = new RequestListener(TAG, Log.WARN);
    public final RequestListener secondLevelAlternate = new RequestListener(TAG, Log.WARN);
    public final RequestListener thirdLevel = new RequestListener(TAG, Log.INFO);
    public final RequestListener fourthLevel = new RequestListener(TAG, Log.DEBUG);
    public final RequestListener fifthLevelFlagged = new RequestListener(TAG, Log.VERBOSE);
    public final RequestListener fifthLevelPlain = new RequestListener(TAG, Log.VERBOSE);
    public final RequestListener fifthLevelAlternate = new RequestListener(TAG, Log.VERBOSE);
}
