// Stand-in for com.brightcove.player.config.LoadControlConfig of the Brightcove Player SDK (not
// served): buffer settings that become an ExoPlayer DefaultLoadControl.
package com.brightcove.player.config;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class LoadControlConfig {
    private final AllocatorConfig allocatorConfig;
    private final int minBufferMs;
    private final int maxBufferMs;

    private LoadControlConfig(Builder builder) {
        this.allocatorConfig = builder.allocatorConfig;
        this.minBufferMs = builder.minBufferMs;
        this.maxBufferMs = builder.maxBufferMs;
    }

    public int getMinBufferMs() {
        return minBufferMs;
    }

    public int getMaxBufferMs() {
        return maxBufferMs;
    }

    /** The ExoPlayer load control these settings describe. */
    public DefaultLoadControl toLoadControl() {
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        if (allocatorConfig != null) {
            builder.setAllocator(new DefaultAllocator(allocatorConfig.isTrimOnReset(), allocatorConfig.getIndividualAllocationSize()));
        }
        // This stub has no setters for the two playback thresholds. Each one is ExoPlayer's
        // default, capped at minBufferMs, because DefaultLoadControl.Builder throws when either
        // threshold is above the minimum buffer. For example, minBufferMs 1000 turns the defaults
        // 2500 and 5000 into 1000 and 1000. A maxBufferMs below minBufferMs still throws in
        // setBufferDurationsMs.
        int bufferForPlayback = Math.min(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, minBufferMs);
        int bufferAfterRebuffer = Math.min(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, minBufferMs);
        builder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlayback, bufferAfterRebuffer);
        return builder.build();
    }

    public static class Builder {
        private AllocatorConfig allocatorConfig;
        private int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
        private int maxBufferMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;

        public Builder setAllocatorConfig(AllocatorConfig allocatorConfig) {
            this.allocatorConfig = allocatorConfig;
            return this;
        }

        public Builder setMinBufferMs(int minBufferMs) {
            this.minBufferMs = minBufferMs;
            return this;
        }

        public Builder setMaxBufferMs(int maxBufferMs) {
            this.maxBufferMs = maxBufferMs;
            return this;
        }

        public LoadControlConfig build() {
            return new LoadControlConfig(this);
        }
    }
}
