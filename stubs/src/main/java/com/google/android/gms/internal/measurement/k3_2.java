// Stand-in for an R8-merged class placed in this package (not a measurement class): ExoPlayer's
// audio renderer event dispatcher. s is the listener's Handler (null when there is none), t the
// listener.
package com.google.android.gms.internal.measurement;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class k3_2 {
    public final Object s;
    public final AudioRendererEventListener t;

    public k3_2(Handler s, AudioRendererEventListener t) {
        this.s = t == null ? null : s;
        this.t = t;
    }
}
