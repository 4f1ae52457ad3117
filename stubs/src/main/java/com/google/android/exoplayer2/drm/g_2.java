// Stand-in for an R8-renamed ExoPlayer DRM class (offline licence helper): a is opened when DRM
// keys were loaded or removed, releasing whoever waits for the licence.
package com.google.android.exoplayer2.drm;

import android.os.ConditionVariable;

public final class g_2 {
    public final ConditionVariable a = new ConditionVariable();
}
