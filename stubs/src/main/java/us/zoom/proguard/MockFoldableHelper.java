package us.zoom.proguard;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import java.util.Collections;

/**
 * Stands in for the meeting SDK's MockFoldableHelper (us.zoom.proguard, not served): a window
 * layout for trying the fold postures on a device without a fold: true gives a half-opened
 * horizontal fold across the middle of the screen, false no fold.
 */
public final class MockFoldableHelper {
    private MockFoldableHelper() {
    }

    @Nullable
    public static WindowLayoutInfo createLayoutInfo(@NonNull Context context, @Nullable Boolean folded) {
        if (folded == null) {
            return null;
        }
        if (!folded) {
            return new WindowLayoutInfo(Collections.emptyList());
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int middle = context.getResources().getDisplayMetrics().heightPixels / 2;
        Rect bounds = new Rect(0, middle, width, middle);
        FoldingFeature fold = new MockFold(bounds);
        return new WindowLayoutInfo(Collections.singletonList(fold));
    }

    private static final class MockFold implements FoldingFeature {
        private final Rect bounds;

        MockFold(Rect bounds) {
            this.bounds = bounds;
        }

        @NonNull
        @Override
        public Rect getBounds() {
            return bounds;
        }

        @Override
        public boolean isSeparating() {
            return true;
        }

        @NonNull
        @Override
        public OcclusionType getOcclusionType() {
            return OcclusionType.NONE;
        }

        @NonNull
        @Override
        public Orientation getOrientation() {
            return Orientation.HORIZONTAL;
        }

        @NonNull
        @Override
        public State getState() {
            return State.HALF_OPENED;
        }
    }
}
