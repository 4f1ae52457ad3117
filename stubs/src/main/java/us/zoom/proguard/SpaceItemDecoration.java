/*
 * Gives each cell offsets from its column; with edges, a 3-column grid at 30 px gets left/right
 * 30/10, 20/20, 10/30, and without them 0/20, 10/10, 20/0. onDraw fills the list's whole canvas
 * with the colour beneath the cells.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the meeting SDK's SpaceItemDecoration (us.zoom.proguard, not served): spaces
 * between the cells of a list or grid (and at its edges when asked), painted in a colour.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;
    private final int backgroundColor;

    SpaceItemDecoration(Builder b) {
        horizontalSpace = b.horizontalSpace;
        verticalSpace = b.verticalSpace;
        includeEdge = b.includeEdge;
        backgroundColor = b.backgroundColor;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            outRect.top = position < spanCount ? verticalSpace : 0;
            outRect.bottom = verticalSpace;
        } else {
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            outRect.top = position >= spanCount ? verticalSpace : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.drawColor(backgroundColor);
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpace;
        private int verticalSpace;
        private boolean includeEdge;
        private int backgroundColor;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setBackgroundColor(@ColorRes int color) {
            backgroundColor = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setHorizontalSpace(@DimenRes int dimen) {
            horizontalSpace = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }

        public Builder setVerticalSpace(@DimenRes int dimen) {
            verticalSpace = context.getResources().getDimensionPixelSize(dimen);
            return this;
        }

        public Builder setIncludeEdge(boolean include) {
            includeEdge = include;
            return this;
        }

        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }
    }
}
