// Stand-in for com.brightcove.player.config.AllocatorConfig of the Brightcove Player SDK (not
// served): settings of ExoPlayer's DefaultAllocator.
package com.brightcove.player.config;

public class AllocatorConfig {
    private final boolean trimOnReset;
    private final int individualAllocationSize;

    private AllocatorConfig(Builder builder) {
        this.trimOnReset = builder.trimOnReset;
        this.individualAllocationSize = builder.individualAllocationSize;
    }

    public boolean isTrimOnReset() {
        return trimOnReset;
    }

    public int getIndividualAllocationSize() {
        return individualAllocationSize;
    }

    public static class Builder {
        private boolean trimOnReset = true;
        private int individualAllocationSize = 64 * 1024;

        public Builder setTrimOnReset(boolean trimOnReset) {
            this.trimOnReset = trimOnReset;
            return this;
        }

        public Builder setIndividualAllocationSize(int size) {
            this.individualAllocationSize = size;
            return this;
        }

        public AllocatorConfig build() {
            return new AllocatorConfig(this);
        }
    }
}
