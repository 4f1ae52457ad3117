// Stand-in for an R8-renamed ExoPlayer DRM class: a DRM session a delegate can hold.
package com.google.android.exoplayer2.drm;

public interface b_2 {
}
