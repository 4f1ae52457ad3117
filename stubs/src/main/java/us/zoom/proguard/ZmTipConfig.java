/*
 * Builder takes tag and style first; chained setters add anchor, arrow direction and text (left
 * unset: 0, 0, null); build copies all five into final fields.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ZmTipConfig (us.zoom.proguard, not served): a tip to show: its
 * tag, style, the view it points at, the arrow's side and its text.
 */
public class ZmTipConfig {
    @NonNull
    public final String tag;
    @NonNull
    public final ZmTipStyle style;
    public final int anchorId;
    public final int arrowDirection;
    @Nullable
    public final String text;

    private ZmTipConfig(Builder builder) {
        tag = builder.tag;
        style = builder.style;
        anchorId = builder.anchorId;
        arrowDirection = builder.arrowDirection;
        text = builder.text;
    }

    public static class Builder {
        private final String tag;
        private final ZmTipStyle style;
        private int anchorId;
        private int arrowDirection;
        private String text;

        public Builder(@NonNull String tag, @NonNull ZmTipStyle style) {
            this.tag = tag;
            this.style = style;
        }

        @NonNull
        public Builder setAnchorId(int anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        @NonNull
        public Builder setArrowDirection(int arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        @NonNull
        public Builder setText(@Nullable String text) {
            this.text = text;
            return this;
        }

        @NonNull
        public ZmTipConfig build() {
            return new ZmTipConfig(this);
        }
    }
}
