package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the meeting SDK's RenderInfoFactory (us.zoom.proguard, not served): describes a new
 * preview for a render view. Each preview gets its own render handle.
 */
public final class RenderInfoFactory {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private RenderInfoFactory() {
    }

    @NonNull
    public static RenderInfo create() {
        return new RenderInfo(NEXT_HANDLE.getAndIncrement());
    }

    /** One preview: the handle the video engine would draw it under. */
    public static final class RenderInfo {
        private final long renderHandle;

        public RenderInfo(long renderHandle) {
            this.renderHandle = renderHandle;
        }

        public long getRenderHandle() {
            return renderHandle;
        }

        @Override
        public String toString() {
            return "RenderInfo{renderHandle=" + renderHandle + "}";
        }
    }
}
